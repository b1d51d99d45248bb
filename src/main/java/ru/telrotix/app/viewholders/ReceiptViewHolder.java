/*
 * Shows one receipt in a list row. The constructor injects the user helper through the
 * application's component and looks up the row's subviews once. bind then fills them from a
 * Receipt: it loads both images through Picasso, turns categories and age into clickable text that
 * navigates through the fragment navigation, and renders the short description from HTML. A holder
 * is bound again for other receipts, so bind sets every view each time.
 */
package ru.telrotix.app.viewholders;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.R;
import ru.telrotix.app.fragments.BaseFragment;
import ru.telrotix.app.helpers.AgeTextViewHelper;
import ru.telrotix.app.helpers.CategoryTextViewHelper;
import ru.telrotix.app.helpers.HtmlHelper;
import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.app.models.Receipt;

public class ReceiptViewHolder extends RecyclerView.ViewHolder {

    @Inject
    UserHelper mUserHelper;

    private BaseFragment.FragmentNavigation mFragmentNavigation;
    private ImageView mCategoryImageView;
    private TextView mNameTextView;
    private ImageView mImageView;
    private TextView mCategoriesTextView;
    private TextView mAgeTextView;
    private TextView mShortDescriptionTextView;

    public ReceiptViewHolder(View itemView, Application application, BaseFragment.FragmentNavigation fragmentNavigation) {
        super(itemView);

        ((DaggerApplication) application).getApplicationComponent().inject(this);

        mFragmentNavigation = fragmentNavigation;
        mCategoryImageView = itemView.findViewById(R.id.receipt_cell_category_image);
        mNameTextView = itemView.findViewById(R.id.receipt_cell_name);
        mImageView = itemView.findViewById(R.id.receipt_cell_image);
        mCategoriesTextView = itemView.findViewById(R.id.receipt_cell_categories);
        mAgeTextView = itemView.findViewById(R.id.receipt_cell_age);
        mShortDescriptionTextView = itemView.findViewById(R.id.receipt_cell_short_description);
    }

    public void bind(Receipt receipt) {
        Picasso.get().load(receipt.getFullCategoryImageUrl()).into(mCategoryImageView);
        mNameTextView.setText(receipt.getName());
        Picasso.get().load(receipt.getFullImageUrl()).into(mImageView);
        CategoryTextViewHelper.makeClickable(mCategoriesTextView, receipt, mFragmentNavigation);
        AgeTextViewHelper.makeClickable(mAgeTextView, receipt, mFragmentNavigation);
        mShortDescriptionTextView.setText(HtmlHelper.fromHtml(receipt.getShortDescription()));

        // A premium receipt locked for the user has a crown after its name
        Drawable crown = null;
        // This is the same locked test as ReceiptCellClickListener, so the crown marks receipts
        // whose tap opens the premium dialog.
        if (receipt.isPremium() && !receipt.isReward() && !mUserHelper.isPremium()) {
            crown = ContextCompat.getDrawable(itemView.getContext(), R.drawable.crown);
            // The crown is sized as a square matching the text size in pixels: 42px text gives 42
            // by 42 bounds. setCompoundDrawables needs these bounds because it uses them as set.
            int size = (int) mNameTextView.getTextSize();
            crown.setBounds(0, 0, size, size);
        }
        // Passing null when the receipt is unlocked clears a crown left by an earlier receipt on
        // this recycled row.
        mNameTextView.setCompoundDrawables(null, null, crown, null);
    }
}
