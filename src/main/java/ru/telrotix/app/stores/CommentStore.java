/*
 * Keeps comments in memory grouped by receipt id and filters them against two persisted sets: ids
 * of hidden comments and ids of blocked users. The constructor must run injection before reading
 * SharedPreferences, because both sets are loaded from it. hideComment and blockUser add an id to
 * a set and write the whole set back. getCommentsByReceiptId applies both sets through
 * cleanComments, while getComments returns everything unfiltered. All public methods are
 * synchronized on the store.
 */
package ru.telrotix.app.stores;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.helpers.SharedPreferencesHelper;
import ru.telrotix.app.models.Comment;

public class CommentStore {

	private static final String HIDDEN_COMMENT_IDS_KEY = "hidden_comments_ids";
	private static final String BLOCKED_USER_IDS_KEY = "blocked_user_ids";

	@Inject
	SharedPreferences mSharedPreferences;

	private final Map<Integer, List<Comment>> mComments = new HashMap<>();
	private final Set<String> mHiddenCommentIds;
	private final Set<String> mBlockedUserIds;

	public CommentStore(Application application) {
		((DaggerApplication) application).getApplicationComponent().inject(this);

		mHiddenCommentIds = mSharedPreferences.getStringSet(HIDDEN_COMMENT_IDS_KEY, new HashSet<String>());
		mBlockedUserIds = mSharedPreferences.getStringSet(BLOCKED_USER_IDS_KEY, new HashSet<String>());
	}

	/*
	Set comments
	 */

	public synchronized void setComments(List<Comment> comments) {
		mComments.clear();

		for (Comment comment : comments) {
			// Grouping keeps the incoming order within each receipt, and cleanComments relies on
			// that order to tell replies from their parents.
			List<Comment> commentsForReceipt = mComments.get(comment.getReceiptId());
			if (commentsForReceipt == null) {
				commentsForReceipt = new ArrayList<>();
			}

			commentsForReceipt.add(comment);
			mComments.put(comment.getReceiptId(), commentsForReceipt);
		}
	}

	/*
	Get comments
	 */

	public synchronized List<Comment> getComments() {
		List<Comment> result = new ArrayList<>();
		// Order across receipts follows HashMap iteration, not receipt id.
		for (Integer key : mComments.keySet()) {
			result.addAll(mComments.get(key));
		}

		return result;
	}

	public synchronized void setCommentsByReceiptId(int receiptId, List<Comment> comments) {
		mComments.put(receiptId, comments);
	}
	public synchronized List<Comment> getCommentsByReceiptId(int receiptId) {
		// An unknown receipt id gets an empty list stored for it, so later calls find the key.
		if (!mComments.containsKey(receiptId)) {
			mComments.put(receiptId, new ArrayList<Comment>());
		}

		return cleanComments(mComments.get(receiptId));
	}

	/*
	 Filter comments
	  */

	public synchronized void hideComment(int commentId) {

		mHiddenCommentIds.add(Integer.toString(commentId));
		SharedPreferencesHelper.putStringSet(mSharedPreferences, HIDDEN_COMMENT_IDS_KEY, mHiddenCommentIds);
	}
	public synchronized void blockUser(int userId) {
		mBlockedUserIds.add(Integer.toString(userId));
		SharedPreferencesHelper.putStringSet(mSharedPreferences, BLOCKED_USER_IDS_KEY, mBlockedUserIds);
	}

	private List<Comment> cleanComments(List<Comment> comments) {
		List<Comment> result = new ArrayList<>();

		int currentLevel = Integer.MAX_VALUE;

		// Comments must come in thread order, with deeper replies right after their parent. With
		// levels 0,1,2,1 and the first level-1 comment hidden, currentLevel becomes 1 and the
		// level-2 reply is skipped as its child. The next level-1 comment resets currentLevel and
		// is kept.
		for (Comment comment : comments) {
			if (currentLevel != Integer.MAX_VALUE && currentLevel >= comment.getLevel()) {
				currentLevel = Integer.MAX_VALUE;
			}

			if (mHiddenCommentIds.contains(Integer.toString(comment.getId())) ||
					mBlockedUserIds.contains(Integer.toString(comment.getUserId())) ||
					currentLevel < comment.getLevel()) {

				if (currentLevel > comment.getLevel()) {
					currentLevel = comment.getLevel();
				}

				continue;
			}

			result.add(comment);
		}

		return result;
	}
}
