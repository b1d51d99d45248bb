/*
 * Routes a tap on a receipt cell either to the receipt's detail screen or to the premium access
 * dialog. The tapped view is mapped to its layout position in the recycler, and that position
 * indexes the shared item list. The user helper then decides whether this user may open the
 * receipt.
 */
package ru.telrotix.app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.telrotix.app.fragments.BaseFragment;
import ru.telrotix.app.fragments.BillingDialogFragment;
import ru.telrotix.app.fragments.ReceiptDetailFragment;
import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.app.models.Receipt;
import ru.telrotix.app.models.ReceiptListItem;

/**
 * Opens the clicked receipt; a premium receipt not yet unlocked opens the premium access dialog instead
 */
public class ReceiptCellClickListener implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private List<ReceiptListItem> mItems;
    private BaseFragment.FragmentNavigation mFragmentNavigation;
    private UserHelper mUserHelper;

    public ReceiptCellClickListener(
            RecyclerView recyclerView,
            List<ReceiptListItem> items,
            BaseFragment.FragmentNavigation fragmentNavigation,
            UserHelper userHelper
    ) {
        mRecyclerView = recyclerView;
        mItems = items;
        mFragmentNavigation = fragmentNavigation;
        mUserHelper = userHelper;
    }

    @Override
    public void onClick(View view) {
        // The view must be a child laid out by mRecyclerView, and mItems must follow the adapter's
        // order. Otherwise the index picks the wrong item or falls outside the list.
        int position = mRecyclerView.getChildLayoutPosition(view);
        Receipt receipt = (Receipt) mItems.get(position);

        // Locked means premium, not a reward, and the user lacks premium. For example, a free user
        // tapping a premium non-reward receipt gets the RECEIPTS dialog for its id.
        if (receipt.isPremium() && !receipt.isReward() && !mUserHelper.isPremium()) {
            mFragmentNavigation.showDialogFragment(
                    BillingDialogFragment.newInstance(BillingDialogFragment.DialogType.RECEIPTS, receipt.getId()));
        } else {
            mFragmentNavigation.pushFragment(ReceiptDetailFragment.newInstance(receipt.getId()));
        }
    }
}
