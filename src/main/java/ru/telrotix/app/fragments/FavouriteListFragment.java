/*
 * Shows the user's favourite receipts as a list that a segmented toggle can narrow to basic
 * (non-premium) receipts only. Dependencies are injected in onCreate, and the list, adapter and
 * toggle are wired up in onCreateView. After that, update refills the shared mItems list from
 * ReceiptStore on every resume and every toggle change. It then shows either the list or an
 * empty-state text. mItems is one list instance handed to both the adapter and the cell click
 * listener, so it is always cleared and refilled in place rather than replaced.
 */
package ru.telrotix.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.R;
import ru.telrotix.app.adapters.ReceiptRecyclerViewAdapter;
import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.app.listeners.ReceiptCellClickListener;
import ru.telrotix.app.models.ReceiptListItem;
import ru.telrotix.app.stores.ReceiptStore;

public class FavouriteListFragment extends BaseFragment {
    @Inject
    ReceiptStore mReceiptStore;
    @Inject
    UserHelper mUserHelper;

    /**
     * Shared by reference with the adapter and ReceiptCellClickListener, so reassigning it would
     * leave both reading a stale list; only clear/addAll are used.
     */
    private final List<ReceiptListItem> mItems = new ArrayList<>();
    private ReceiptRecyclerViewAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView mEmptyTextView;

    /**
     * Starts false, so all favourites are shown until the basic button is checked.
     */
    private boolean mHidePremiumReceipts;

    public static FavouriteListFragment newInstance() {
        return new FavouriteListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title is assigned before super.onCreate, so the value is already set when the base
        // class's onCreate runs.
        mFragmentTitle = getString(R.string.fragment_favourite_list_title);

        super.onCreate(savedInstanceState);

        ((DaggerApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favourite_list, container, false);

        mEmptyTextView = rootView.findViewById(R.id.empty_favourite_text);

        mRecyclerView = rootView.findViewById(R.id.receipt_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter and the click listener receive the same mItems, so a clicked position
        // resolves to the same item that is displayed.
        mAdapter = new ReceiptRecyclerViewAdapter(getActivity().getApplication(), inflater, mItems, mFragmentNavigation,
                new ReceiptCellClickListener(mRecyclerView, mItems, mFragmentNavigation, mUserHelper));
        mRecyclerView.setAdapter(mAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(),
                layoutManager.getOrientation());
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        SegmentedGroup segmentedButtonGroup = rootView.findViewById(R.id.receipt_segmented_group);
        segmentedButtonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // An unknown checked id leaves the flag unchanged, but update still runs below.
                switch (checkedId) {
                    case R.id.receipt_all_button:
                        mHidePremiumReceipts = false;
                        mLoggingManager.debug("(* ReceiptListFragment *) Checked all receipts");
                        break;
                    case R.id.receipt_basic_button:
                        mHidePremiumReceipts = true;
                        mLoggingManager.debug("(* ReceiptListFragment *) Checked basic receipts");
                        break;
                    default:
                }

                update();
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up favourites added or removed on other screens.
        update();
    }

    @Override
    public void update() {
        // The views are used without null checks, so this must run only after onCreateView.
        // Example: a store returning 0 items hides the list and shows the empty text.
        mItems.clear();
        mItems.addAll(mReceiptStore.getFavouriteReceipts(mHidePremiumReceipts));
        if (mItems.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyTextView.setVisibility(View.VISIBLE);
        } else {
            mEmptyTextView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        // This guard keeps notifyDataSetChanged from being called while the adapter does not exist
        // yet.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scrollToTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }
}
