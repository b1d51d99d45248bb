/*
 * Turns a list of ReceiptListItem entries into RecyclerView rows of two kinds, receipts and
 * advertisements. getItemViewType classifies each item as an integer code from the nested enum,
 * onCreateViewHolder maps that code back to inflate the matching layout and attach the click
 * listeners, and onBindViewHolder casts the item at the position and passes it to the matching
 * holder. The list passed in is stored by reference, so the caller must notify the adapter after
 * changing it.
 */
package ru.telrotix.app.adapters;

import android.app.Application;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.telrotix.app.R;
import ru.telrotix.app.fragments.BaseFragment;
import ru.telrotix.app.models.Advertise;
import ru.telrotix.app.models.Receipt;
import ru.telrotix.app.models.ReceiptListItem;
import ru.telrotix.app.viewholders.AdvertiseViewHolder;
import ru.telrotix.app.viewholders.ReceiptViewHolder;

/**
 * Receipt recycler view adapter
 */
public class ReceiptRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Pairs each cell kind with the int RecyclerView uses as its view type; the codes must stay
     * distinct, since the reverse map keeps only one constant per code.
     */
    private enum ReceiptRecyclerViewCellType {
        RECEIPT(0),
        ADVERTISE(1);

        /**
         * Reverse lookup from view-type code to constant, filled once by the static block below
         * after all constants exist.
         */
        private static SparseArray<ReceiptRecyclerViewCellType> mMap = new SparseArray<>();

        static {
            for (ReceiptRecyclerViewCellType cellType: ReceiptRecyclerViewCellType.values()) {
                mMap.put(cellType.getValue(), cellType);
            }
        }

        private int mValue;

        ReceiptRecyclerViewCellType(int value) {
            this.mValue = value;
        }

        /**
         * Overloads the built-in valueOf(String); returns null for a code that no constant uses.
         */
        public static ReceiptRecyclerViewCellType valueOf(int viewType) {
            return mMap.get(viewType);
        }

        public int getValue() {
            return mValue;
        }
    }

    private Application mApplication;
    private LayoutInflater mLayoutInflater;
    private View.OnClickListener mReceiptCellClickListener;
    private BaseFragment.FragmentNavigation mFragmentNavigation;
    private View.OnClickListener mAdvertiseCloseClickListener;
    private View.OnClickListener mAdvertiseCellClickListener;
    private List<ReceiptListItem> mItems = new ArrayList<>();

    /**
     * Builds an adapter with no advertisement listeners, passing null for both the close and the
     * cell click handlers.
     */
    public ReceiptRecyclerViewAdapter(
            @NonNull Application application,
            @NonNull LayoutInflater inflater,
            @NonNull List<ReceiptListItem> items,
            @NonNull BaseFragment.FragmentNavigation fragmentNavigation,
            @NonNull View.OnClickListener receiptCellClickListener
    ) {
        this(
                application,
                inflater,
                items,
                fragmentNavigation,
                receiptCellClickListener,
                null,
                null
        );
    }

    public ReceiptRecyclerViewAdapter(
            @NonNull Application application,
            @NonNull LayoutInflater inflater,
            @NonNull List<ReceiptListItem> items,
            @NonNull BaseFragment.FragmentNavigation fragmentNavigation,
            @NonNull View.OnClickListener receiptCellClickListener,
            View.OnClickListener advertiseCloseClickListener,
            View.OnClickListener advertiseCellClickListener
    ) {
        mApplication = application;
        mLayoutInflater = inflater;
        mItems = items;
        mFragmentNavigation = fragmentNavigation;
        mReceiptCellClickListener = receiptCellClickListener;
        mAdvertiseCloseClickListener = advertiseCloseClickListener;
        mAdvertiseCellClickListener = advertiseCellClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The default label shares the RECEIPT branch, so any constant without a case of its own
        // gets a receipt cell.
        switch (ReceiptRecyclerViewCellType.valueOf(viewType)) {
            default:
            case RECEIPT:
                View receiptCell = mLayoutInflater.inflate(R.layout.receipt_cell, parent, false);
                // One listener serves every receipt cell and stays attached when the view is
                // rebound to another position, so it has to identify the row from the clicked View
                // it receives.
                receiptCell.setOnClickListener(mReceiptCellClickListener);
                return new ReceiptViewHolder(receiptCell, mApplication, mFragmentNavigation);
            case ADVERTISE:
                View advertiseCell = mLayoutInflater.inflate(R.layout.advertise_cell, parent, false);
                advertiseCell.setOnClickListener(this.mAdvertiseCellClickListener);
                return new AdvertiseViewHolder(
                        advertiseCell,
                        mApplication,
                        mAdvertiseCloseClickListener
                );
        }
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            int position
    ) {
        // Reads the view type stored on the holder rather than recomputing it; the casts below
        // rely on getItemViewType having classified the same position.
        switch (ReceiptRecyclerViewCellType.valueOf(holder.getItemViewType())) {
            case RECEIPT:
                Receipt receipt = (Receipt) mItems.get(position);
                ((ReceiptViewHolder)holder).bind(receipt);
                break;
            case ADVERTISE:
                Advertise advertise = (Advertise) mItems.get(position);
                ((AdvertiseViewHolder)holder).bind(advertise);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every item that is not a Receipt is classed as an advertisement, so the list may hold
        // only these two types; e.g. [Receipt, Advertise, Receipt] yields codes 0, 1, 0.
        if (mItems.get(position) instanceof Receipt) {
            return ReceiptRecyclerViewCellType.RECEIPT.getValue();
        }
        return ReceiptRecyclerViewCellType.ADVERTISE.getValue();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
