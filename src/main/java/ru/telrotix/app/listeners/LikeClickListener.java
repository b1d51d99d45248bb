/*
 * Handles a tap on a receipt's like control by asking the recipe service to flip the like. The
 * receipt model, icon and counter change only when the service reports success. The constructor
 * takes the logging manager and recipe service from the application's component, so the
 * Application passed in must be the DaggerApplication. All updates happen inside the callback,
 * which asserts that it runs on the main thread.
 */
package ru.telrotix.app.listeners;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.R;
import ru.telrotix.app.helpers.AssertionHelper;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.models.Receipt;
import ru.telrotix.shared.service.OperationCallback;
import ru.telrotix.shared.service.RecipeService;

/**
 * Likes the receipt, or takes the like back, and shows the new like count
 */
public class LikeClickListener implements View.OnClickListener {

    @Inject
    LoggingManager mLoggingManager;
    @Inject
    RecipeService mRecipeService;

    private Receipt mReceipt;
    private ImageView mLikeImageView;
    private TextView mLikesTextView;

    public LikeClickListener(Application application, Receipt receipt, ImageView likeImageView, TextView likesTextView) {
        ((DaggerApplication) application).getApplicationComponent().inject(this);

        mReceipt = receipt;
        mLikeImageView = likeImageView;
        mLikesTextView = likesTextView;
    }

    @Override
    public void onClick(View view) {
        // Worked case: a liked receipt with 5 likes gives liked false. On success setLiked(false)
        // runs, the count becomes whatever the service returns (say 4), the outline icon shows and
        // Unlike is logged.
        final boolean liked = !mReceipt.isLiked();
        // The image stays disabled until the callback enables it again, on success and on failure
        // alike.
        mLikeImageView.setEnabled(false);

        // RecipeService.like takes whether the receipt is liked now: a liked one is unliked
        mRecipeService.like(mReceipt.getId(), mReceipt.isLiked(), new OperationCallback<Integer>() {
            @Override
            public void onComplete(Status status, Integer likes) {
                AssertionHelper.assertMainThread();

                mLikeImageView.setEnabled(true);

                if (status == Status.SUCCESS) {
                    mReceipt.setLiked(liked);
                    mReceipt.setLikes(likes);
                    mLikeImageView.setImageResource(liked ? R.drawable.ic_like_filled : R.drawable.ic_like);
                    mLikesTextView.setText(Integer.toString(likes));
                    mLoggingManager.info(liked ? "Like" : "Unlike", mLoggingManager.propertiesOf("name", mReceipt.getName()));
                } else {
                    Toast.makeText(mLikeImageView.getContext(), R.string.like_failure, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
