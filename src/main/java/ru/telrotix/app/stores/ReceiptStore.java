/*
 * Holds the receipt list in memory and answers queries over it: by category, age, both, name or
 * ingredient text, id and favourite status. Each filtering query builds a new list. Its overload
 * with clearPremium passes that list through removePremiumReceipts, which drops premium receipts
 * from a copy. All public methods are synchronized on the store. mReceipts is replaced by
 * setReceipts or grown in place by addReceipt.
 */
package ru.telrotix.app.stores;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.models.Receipt;

public class ReceiptStore {

	@Inject
	LoggingManager mLoggingManager;

	private List<Receipt> mReceipts = new ArrayList<>();

	public ReceiptStore(Application context) {
		((DaggerApplication) context).getApplicationComponent().inject(this);
	}

	/*
	|---------------------------
	| Set receipts
	|---------------------------
	*/
	public synchronized void setReceipts(List<Receipt> receipts) {
		// A null list is logged and ignored. A non-null list is stored by reference, so later
		// addReceipt calls insert into the caller's list.
		if (receipts != null) {
			mReceipts = receipts;
		} else {
			mLoggingManager.debug("[ReceiptManager] Setting null receipts");
		}
	}


	/*
	|---------------------------
	| All receipts
	|---------------------------
	*/
	public synchronized List<Receipt> getReceipts() {
		// Returns a copy, so callers can change the result without touching the store.
		return new ArrayList<>(mReceipts);
	}

	public synchronized List<Receipt> getReceipts(boolean clearPremium) {
		List<Receipt> result = getReceipts();
		if (clearPremium) return removePremiumReceipts(result);

		return result;
	}

	/*
	|---------------------------
	| Receipts by category AND age
	|---------------------------
	*/
	public synchronized List<Receipt> getReceiptsByCategoryAndAgeIds(int categoryId, int ageId) {
		String categoryIdStr = Integer.toString(categoryId);
		String ageIdStr = Integer.toString(ageId);

		List<Receipt> result = new ArrayList<>();
		for (Receipt r : mReceipts) {
			// Ids are compared as strings against getAges and getCategories, so categoryId 5
			// matches only an entry equal to "5". A receipt must list both ids to be kept.
			if (!r.getAges().contains(ageIdStr) || !r.getCategories().contains(categoryIdStr)) continue;

			result.add(r);
		}

		return result;
	}

	public synchronized List<Receipt> getReceiptsByCategoryAndAgeIds(int categoryId, int ageId, boolean clearPremium) {
		List<Receipt> result = getReceiptsByCategoryAndAgeIds(categoryId, ageId);
		if (clearPremium) return removePremiumReceipts(result);

		return result;
	}

	/*
	|---------------------------
	| Receipts by category
	|---------------------------
	*/
	public synchronized List<Receipt> getReceiptsByCategoryId(int categoryId) {
		String categoryIdStr = Integer.toString(categoryId);

		List<Receipt> result = new ArrayList<>();
		for (Receipt r : mReceipts) {
			if (!r.getCategories().contains(categoryIdStr)) continue;

			result.add(r);
		}

		return result;
	}

	public synchronized List<Receipt> getReceiptsByCategoryId(int categoryId, boolean clearPremium) {
		List<Receipt> result = getReceiptsByCategoryId(categoryId);
		if (clearPremium) return removePremiumReceipts(result);

		return result;
	}

	/*
	|---------------------------
	| Receipts by age
	|---------------------------
	*/
	public synchronized List<Receipt> getReceiptsByAgeId(int ageId) {
		String ageIdStr = Integer.toString(ageId);

		List<Receipt> result = new ArrayList<>();
		for (Receipt r : mReceipts) {
			if (!r.getAges().contains(ageIdStr)) continue;

			result.add(r);
		}

		return result;
	}

	public synchronized List<Receipt> getReceiptsByAgeId(int ageId, boolean clearPremium) {
		List<Receipt> result = getReceiptsByAgeId(ageId);
		if (clearPremium) return removePremiumReceipts(result);

		return result;
	}

	/*
	|---------------------------
	| Receipt by id
	|---------------------------
	*/
	public synchronized Receipt getReceiptById(int id) {
		// Looks up through equals on a probe built from the id. Returns null, not a placeholder,
		// when missing, so callers must check.
		int index = mReceipts.indexOf(new Receipt(id));
		if (index < 0) {
			mLoggingManager.debug("[ReceiptStore] Receipt with id " + id + " not found");

			return null;
		}

		return mReceipts.get(index);
	}

	/*
	|---------------------------
	| Check utils
	|---------------------------
	*/
	public synchronized boolean hasReceiptWithCategoryAndAge(int categoryId, int ageId) {
		String categoryIdStr = Integer.toString(categoryId);
		String ageIdStr = Integer.toString(ageId);

		for (Receipt r : mReceipts) {
			if (!r.getCategories().contains(categoryIdStr) || !r.getAges().contains(ageIdStr)) continue;

			return true;
		}

		return false;
	}

	/*
	|---------------------------
	| Receipts by query
	|---------------------------
	*/
	public synchronized List<Receipt> getReceiptsByQuery(String query) {
        // Matching ignores case by upper-casing both sides. query must not be null, and an empty
        // query matches every receipt.
        query = query.toUpperCase();

        List<Receipt> matchedReceipts = new ArrayList<>();

        for (Receipt receipt : mReceipts) {
            if (receipt.getName().toUpperCase().contains(query) || receipt.getIngredients().toUpperCase().contains(query)) {
                matchedReceipts.add(receipt);
            }
        }

        return matchedReceipts;
    }

	public synchronized List<Receipt> getReceiptsByQuery(String query, boolean clearPremium) {
		List<Receipt> result = getReceiptsByQuery(query);
		if (clearPremium) return removePremiumReceipts(result);

		return result;
	}

	/*
	|---------------------------
	| Favourite receipts
	|---------------------------
	*/
	public synchronized List<Receipt> getFavouriteReceipts() {
		List<Receipt> result = new ArrayList<>();
		for (Receipt r : mReceipts) {
			if (r.isFavourite()) result.add(r);
		}

		// Reversing FavouriteComparator puts the receipts it ranks highest first.
		Collections.sort(result, Collections.reverseOrder(new Receipt.FavouriteComparator()));

		return result;
	}

	public synchronized List<Receipt> getFavouriteReceipts(boolean clearPremium) {
		List<Receipt> result = getFavouriteReceipts();
		if (clearPremium) return removePremiumReceipts(result);

		return result;
	}

	public synchronized int getMaxFavouriteOrder() {
		// Starting at 0 means the result is 0 when there are no favourites or none has a positive
		// order.
		int result = 0;
		for (Receipt r : mReceipts) {
			if (r.isFavourite() && r.getFavouriteOrder() > result) {
				result = r.getFavouriteOrder();
			}
		}

		return result;
	}

	/*
	|--------------------------
	| Has receipts
	|--------------------------
	 */

	public synchronized boolean hasReceipts() {
		return mReceipts.size() != 0;
	}

	/*
	|--------------------------
	| Receipt clean util
	|--------------------------
	 */

	private List<Receipt> removePremiumReceipts(List<Receipt> receipts) {
		// Works on a copy, so the list passed in is left unchanged. Removal goes through the
		// iterator so the loop can delete while iterating.
		List<Receipt> result = new ArrayList<>(receipts);

		for (ListIterator<Receipt> it = result.listIterator(); it.hasNext(); ) {
			Receipt r = it.next();
			if (r.isPremium()) it.remove();
		}

		return result;
	}

	/*
	|--------------------------
	| Receipt add util
	|--------------------------
	 */

	public synchronized void addReceipt(Receipt receipt) {
		// Inserts before the first receipt with a smaller id, which keeps a list already in
		// descending id order sorted: with ids 9,7,3, adding 5 stops at index 2 and gives 9,7,5,3.
		// A receipt whose id is met before that point counts as a duplicate and is not added, so
		// adding 7 changes nothing.
		for (int i = 0; i < mReceipts.size(); i++) {
			if (mReceipts.get(i).getId() == receipt.getId()) {
				return;
			}
			if (mReceipts.get(i).getId() < receipt.getId()) {
				mReceipts.add(i, receipt);
				return;
			}
		}
		// Reached when every id is larger or the list is empty, so the receipt goes at the end.
		mReceipts.add(receipt);
	}
}
