/*
 * Search screen over the receipt store. Submitting a query stores it and calls update. update
 * refills mItems from ReceiptStore.getReceiptsByQuery, using the premium filter, switches between
 * the list and the empty placeholder, and notifies the adapter. Clearing the search text sets the
 * query back to null and empties the list. The segmented control changes the filter and runs
 * update again. mItems is one list shared by the adapter and the cell click listener, so it is
 * only ever cleared and refilled in place.
 */
package ru.telrotix.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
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

public class SearchListFragment extends BaseFragment {

    @Inject ReceiptStore mReceiptStore;
    @Inject UserHelper mUserHelper;
    private FrameLayout mEmptyFrameLayout;
    private RecyclerView mRecyclerView;
    /**
     * Final, because the adapter and the click listener hold this same list; replacing it would
     * leave them showing stale data.
     */
    private final List<ReceiptListItem> mItems = new ArrayList<>();
    private ReceiptRecyclerViewAdapter mAdapter;
    /**
     * A null query means no active search, and update does nothing while it is null.
     */
    private String mQuery;
    /**
     * false shows all receipts and true hides premium ones; the default is false until a segment
     * is checked.
     */
    private boolean mHidePremiumReceipts;

    public static SearchListFragment newInstance() {
        return new SearchListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mFragmentTitle = getString(R.string.fragment_search_list_title);
        super.onCreate(savedInstanceState);

        ((DaggerApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_list, container, false);

        mEmptyFrameLayout = view.findViewById(R.id.empty_search_text);

        mRecyclerView = view.findViewById(R.id.receipt_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ReceiptRecyclerViewAdapter(
                getActivity().getApplication(),
                inflater,
                mItems,
                mFragmentNavigation,
                new ReceiptCellClickListener(
                        mRecyclerView,
                        mItems,
                        mFragmentNavigation,
                        mUserHelper
                ));
        mRecyclerView.setAdapter(mAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                mRecyclerView.getContext(),
                linearLayoutManager.getOrientation()
        );
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        SearchView searchView = view.findViewById(R.id.receipt_search_view);
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mQuery = query;
                // The text is lowercased only for the log entry; the store receives the query
                // exactly as typed.
                mLoggingManager.info("Search", mLoggingManager.propertiesOf("text", query.toLowerCase()));
                update();

                mLoggingManager.debug("(* SearchListFragment *) On query text submit: " + query);

                // Returning false leaves SearchView's default submit action in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an emptied box is acted on; non-empty typing does not search until submit.
                // The list and placeholder visibility stay as the last update left them.
                if (newText.equals("")) {
                    mQuery = null;
                    mItems.clear();
                    mAdapter.notifyDataSetChanged();

                    mLoggingManager.debug("(* SearchListFragment *) On query text change: " + newText);
                }

                return false;
            }
        });

        SegmentedGroup segmented = view.findViewById(R.id.receipt_segmented_group);
        segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // An unmatched id leaves the filter as it was, but update still runs.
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
                // Before any query is submitted, update returns at once, so a toggle only records
                // the filter for the next search.
                update();
            }
        });

        return view;
    }

    @Override
    public void update() {
        if (mQuery == null) {
            return;
        }
        mItems.clear();
        mItems.addAll(mReceiptStore.getReceiptsByQuery(mQuery, mHidePremiumReceipts));

        // For example, a query with no matches hides the list and shows the placeholder; any match
        // does the reverse.
        if (mItems.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyFrameLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyFrameLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scrollToTop() {
        // Smoothly scrolls the list back to its first row.
        mRecyclerView.smoothScrollToPosition(0);
    }
}
