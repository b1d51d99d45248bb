/*
 * Shows a list of receipts, optionally narrowed by a category id and an age id, with
 * advertisements mixed in. Both ids come from the fragment arguments, and 0 means "no filter".
 * update() picks one of four ReceiptStore queries, asks AdvertiseStore for the ads that fit the
 * receipt count, and rebuilds the shared mItems list that the adapter and click listeners read.
 * The segmented control switches premium receipts on or off and triggers a rebuild, and onResume
 * does the same each time the fragment returns.
 */
package ru.telrotix.app.fragments;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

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
import ru.telrotix.app.helpers.OpenUrlHelper;
import ru.telrotix.app.helpers.ReceiptListItemsHelper;
import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.app.listeners.ReceiptCellClickListener;
import ru.telrotix.app.models.Advertise;
import ru.telrotix.app.models.Receipt;
import ru.telrotix.app.models.ReceiptListItem;
import ru.telrotix.app.stores.AdvertiseStore;
import ru.telrotix.app.stores.FilterStore;
import ru.telrotix.app.stores.ReceiptStore;

public class ReceiptListFragment extends BaseFragment {
    /**
     * The same list object is handed to the adapter, ReceiptCellClickListener and the URL
     * listener. update refills it through arrangeItems rather than replacing it, which is why the
     * reference is final.
     */
    private final List<ReceiptListItem> mItems = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private ReceiptRecyclerViewAdapter mAdapter;
    private static final String CATEGORY_ID = "category_id";
    private static final String AGE_ID = "age_id";
    /**
     * 0 means "not filtered by this id"; both stay 0 when no arguments are present.
     */
    private int mCategoryId;
    private int mAgeId;
    /**
     * Starts false, so all receipts show. Only the segmented control changes it, and it is not
     * stored in the arguments.
     */
    private boolean mHidePremiumReceipts;
    @Inject
    ReceiptStore mReceiptStore;
    @Inject
    FilterStore mFilterStore;
    @Inject
    AdvertiseStore mAdvertiseStore;
    @Inject
    UserHelper mUserHelper;

    /**
     * Arguments 0 and 0 mean no filter, so update() lists every receipt and uses FEED ads.
     */
    public static ReceiptListFragment newInstance() {
        return newInstance(0, 0);
    }

    public static ReceiptListFragment newInstance(int categoryId, int ageId) {
        ReceiptListFragment fragment = new ReceiptListFragment();
        Bundle args = new Bundle();
        args.putInt(CATEGORY_ID, categoryId);
        args.putInt(AGE_ID, ageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This is the default title, set before super.onCreate runs. A category or age filter
        // replaces it further down.
        mFragmentTitle = getString(R.string.fragment_receipt_list_title);
        super.onCreate(savedInstanceState);
        ((DaggerApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        if (getArguments() != null) {
            mCategoryId = getArguments().getInt(CATEGORY_ID);
            mAgeId = getArguments().getInt(AGE_ID);
        }

        // When both ids are set, the category name wins. For example, category 3 with age 5 takes
        // its title from getCategoryById(3), and the age is not used for the title.
        if (mCategoryId != 0) {
            mFragmentTitle = mFilterStore.getCategoryById(mCategoryId).getName();
        } else if (mAgeId != 0) {
            mFragmentTitle = mFilterStore.getAgeById(mAgeId).getName();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receipt_list, container, false);
        mRecyclerView = view.findViewById(R.id.receipt_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        // The clicked view's tag must hold the Advertise to close. It is removed from the store,
        // and then the whole list is rebuilt so the ad disappears.
        final View.OnClickListener closeAdvertiseListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Advertise clickedAdvertise = (Advertise) view.getTag();
                mAdvertiseStore.removeAdvertise(clickedAdvertise);
                ReceiptListFragment.this.update();
                mLoggingManager.debug("(* ReceiptListFragment *) Close advertise " + clickedAdvertise.getId());
            }
        };

        final View.OnClickListener openUrlListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view's layout position is used as an index into mItems, so the list must
                // match what the RecyclerView shows. The cast requires an Advertise at that index.
                int adapterPosition = mRecyclerView.getChildLayoutPosition(view);
                Advertise advertise = (Advertise) mItems.get(adapterPosition);
                OpenUrlHelper.openUrl(getContext(), advertise.getUrl());
                mLoggingManager.debug("(* ReceiptListFragment *) Open url " + advertise.getUrl());
            }
        };

        // The adapter and the cell click listener both receive mItems, so they see every rebuild
        // made by update().
        mAdapter = new ReceiptRecyclerViewAdapter(
                getActivity().getApplication(),
                inflater,
                mItems,
                mFragmentNavigation,
                new ReceiptCellClickListener(mRecyclerView, mItems, mFragmentNavigation, mUserHelper),
                closeAdvertiseListener, openUrlListener);
        mRecyclerView.setAdapter(mAdapter);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(mRecyclerView.getContext(), layoutManager.getOrientation());
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        SegmentedGroup segmentedGroup = view.findViewById(R.id.receipt_segmented_group);
        // An id other than the two buttons leaves the flag as it was, but the list is still
        // rebuilt.
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.receipt_all_button:
                        mHidePremiumReceipts = false;
                        mLoggingManager.debug("(* ReceiptListFragment *) Checked all receipts");
                        break;
                    case R.id.receipt_basic_button:
                        mHidePremiumReceipts = true;
                        mLoggingManager.debug("(* ReceiptListFragment *) Checked basic receipts");
                        break;
                }
                ReceiptListFragment.this.update();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list each time the fragment resumes, so store changes made elsewhere appear
        // on return.
        update();
    }

    @Override
    public void update() {
        List<Receipt> receipts = new ArrayList<>();
        // Both ids nonzero uses the combined query; otherwise whichever single id is nonzero is
        // used; with both 0, all receipts are listed. The current premium flag is passed to every
        // branch.
        if (mCategoryId != 0 && mAgeId != 0) {
            receipts.addAll(mReceiptStore.getReceiptsByCategoryAndAgeIds(mCategoryId, mAgeId, mHidePremiumReceipts));
        } else if (mCategoryId != 0) {
            receipts.addAll(mReceiptStore.getReceiptsByCategoryId(mCategoryId, mHidePremiumReceipts));
        } else if (mAgeId != 0) {
            receipts.addAll(mReceiptStore.getReceiptsByAgeId(mAgeId, mHidePremiumReceipts));
        } else {
            receipts.addAll(mReceiptStore.getReceipts(mHidePremiumReceipts));
        }

        SparseArray<Advertise> advertiseSparseArray = new SparseArray<>();
        advertiseSparseArray.clear();
        // The unfiltered list asks for FEED ads and any filtered list asks for FEED_AND_CATEGORY.
        // The receipt count is passed so the store can fill the int-keyed array to fit the list's
        // length.
        if (mCategoryId == 0 && mAgeId == 0) {
            mAdvertiseStore.fillAdvertisesForTypeAndReceiptCount(advertiseSparseArray, Advertise.AdvertiseType.FEED, receipts.size());
        } else {
            mAdvertiseStore.fillAdvertisesForTypeAndReceiptCount(advertiseSparseArray, Advertise.AdvertiseType.FEED_AND_CATEGORY, receipts.size());
        }

        // mAdapter is null until onCreateView has run. If update() is called before that, the
        // queries still run, but mItems and the views stay untouched.
        if (mAdapter != null) {
            ReceiptListItemsHelper.arrangeItems(mItems, receipts, advertiseSparseArray);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scrollToTop() {
        // Scrolls smoothly to the first row of mItems, which may be a receipt or an ad.
        mRecyclerView.smoothScrollToPosition(0);
    }
}
