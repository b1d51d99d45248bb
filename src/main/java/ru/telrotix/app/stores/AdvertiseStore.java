package ru.telrotix.app.stores;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.helpers.SharedPreferencesHelper;
import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.models.Advertise;
import ru.telrotix.shared.service.UserService;

public class AdvertiseStore {

	/**
	 * Ids of advertises the user closed, stored as decimal strings so they persist as a string
	 * set.
	 */
	private static final String CLOSED_ADVERTISE_IDS_KEY = "closed_advertise_ids";

	@Inject
	SharedPreferences mSharedPreferences;
	@Inject
	LoggingManager mLoggingManager;
	@Inject
	UserService mUserService;
	@Inject
	UserHelper mUserHelper;

	/**
	 * Replaced wholesale by setAdvertises; never null, because a null list is ignored.
	 */
	private List<Advertise> mAdvertises = new ArrayList<>();
	private Set<String> mClosedAdvertiseIds;

	public AdvertiseStore(Application context) {
		((DaggerApplication) context).getApplicationComponent().inject(this);

		mClosedAdvertiseIds = mSharedPreferences.getStringSet(CLOSED_ADVERTISE_IDS_KEY, new HashSet<String>());
	}

	public synchronized List<Advertise> getAdvertises() {
		return mAdvertises;
	}

	/**
	 * A null list leaves the previous advertises in place and is only logged.
	 */
	public synchronized void setAdvertises(List<Advertise> advertises) {
		if (advertises != null) {
			mAdvertises = advertises;
		} else {
			mLoggingManager.debug("(* AdvertiseStore *) Advertises are null");
		}
	}

	/**
	 * Walks the list from the end. SparseArray.put overwrites, so when two advertises claim the
	 * same position, the one earlier in the list is put last and wins. A FEED request accepts FEED
	 * and FEED_AND_CATEGORY advertises, while a FEED_AND_CATEGORY request accepts only
	 * FEED_AND_CATEGORY.
	 */
	public synchronized void fillAdvertisesForTypeAndReceiptCount(SparseArray<Advertise> result, Advertise.AdvertiseType type, int receiptCount) {
		for (ListIterator<Advertise> it = mAdvertises.listIterator(mAdvertises.size()); it.hasPrevious(); ) {
			Advertise advertise = it.previous();

			if (shouldSkipAdvertise(advertise)) continue;

			Advertise.AdvertiseType advertiseType = advertise.getType();
			switch (type) {
				case FEED:
					if (advertiseType == Advertise.AdvertiseType.FEED || advertiseType == Advertise.AdvertiseType.FEED_AND_CATEGORY) {
						fillAdvertisesForCount(result, advertise, receiptCount);
					}
					break;
				case FEED_AND_CATEGORY:
					if (advertiseType == Advertise.AdvertiseType.FEED_AND_CATEGORY) {
						fillAdvertisesForCount(result, advertise, receiptCount);
					}
					break;
			}
		}
	}

	/**
	 * An advertise is shown only if it is not closed, targets ANDROID, and has a display mode
	 * above HIDDEN and no higher than AUTHENTICATED. Admins bypass the premium, non-premium and
	 * anonymous rules but not the AUTHENTICATED rule. ADMIN_ONLY always requires an admin.
	 */
	private boolean shouldSkipAdvertise(Advertise advertise) {
		return mClosedAdvertiseIds.contains(Integer.toString(advertise.getId())) ||
				!advertise.getPlatforms().contains("ANDROID") ||
				advertise.getDisplayMode().getValue() <= Advertise.DisplayMode.HIDDEN.getValue() ||
				advertise.getDisplayMode().getValue() > Advertise.DisplayMode.AUTHENTICATED.getValue() ||
				// admin only
				(advertise.getDisplayMode() == Advertise.DisplayMode.ADMIN_ONLY && !mUserService.isAdmin()) ||
				// non-premium
				(advertise.getDisplayMode() == Advertise.DisplayMode.NON_PREMIUM && mUserHelper.isPremium() && !mUserService.isAdmin()) ||
				// premium
				(advertise.getDisplayMode() == Advertise.DisplayMode.PREMIUM && !mUserHelper.isPremium() && !mUserService.isAdmin()) ||
				// anonymous
				(advertise.getDisplayMode() == Advertise.DisplayMode.ANONYMOUS && mUserService.isAuthorized() && !mUserService.isAdmin()) ||
				// authenticated
				(advertise.getDisplayMode() == Advertise.DisplayMode.AUTHENTICATED && !mUserService.isAuthorized());
	}

	/**
	 * Places the advertise at every step-th position below receiptCount, capped at count slots. A
	 * count of 0 means no cap. For example, step 3 with receiptCount 10 gives positions 3, 6 and
	 * 9, and a count of 2 gives only 3 and 6.
	 */
	private void fillAdvertisesForCount(SparseArray<Advertise> result, Advertise advertise, int receiptCount) {
		int count = advertise.getCount();
		if (count == 0) count = receiptCount;

		int step = advertise.getStep();
		int position = step;
		for (int i = 0; position < receiptCount && i < count; i++) {
			result.put(position, advertise);
			position += step;
		}
	}

	/**
	 * Hides the advertise by id and writes the whole set back, so it stays hidden across restarts
	 * even if the advertise list is reloaded.
	 */
	public synchronized void removeAdvertise(Advertise advertise) {
		mClosedAdvertiseIds.add(Integer.toString(advertise.getId()));
		SharedPreferencesHelper.putStringSet(mSharedPreferences, CLOSED_ADVERTISE_IDS_KEY, mClosedAdvertiseIds);
	}

	/**
	 * Returns the first visible advertise of the type in list order, or null when none passes
	 * shouldSkipAdvertise.
	 */
	public synchronized Advertise getAdvertiseForType(Advertise.AdvertiseType advertiseType) {
		for (Advertise advertise : mAdvertises) {
			if (advertise.getType() != advertiseType) continue;
			if (shouldSkipAdvertise(advertise)) continue;

			return advertise;
		}

		return null;
	}
}
