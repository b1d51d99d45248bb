/*
 * Shows a browsing list of filters. At the top level it lists age groups and then categories,
 * separated by spacer rows. When opened for one age, it lists an "all receipts" entry plus only
 * the categories that have receipts for that age. Tapping an age pushes another instance of this
 * fragment for that age; tapping a category pushes a receipt list for that category and the
 * current age. mFilters is the single backing list read by the anonymous adapter and the click
 * listener, and updateFilters rebuilds it on create, on resume and on update.
 */
package ru.telrotix.app.fragments;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.R;
import ru.telrotix.app.models.Age;
import ru.telrotix.app.models.Category;
import ru.telrotix.app.models.Filter;
import ru.telrotix.app.models.Spacer;
import ru.telrotix.app.stores.FilterStore;
import ru.telrotix.app.stores.ReceiptStore;

public class FilterListFragment extends BaseFragment {
    /**
     * The bundle key under which the age id travels in the fragment arguments.
     */
    private static final String AGE_ID = "age_id";

    @Inject
    ReceiptStore mReceiptStore;
    @Inject
    FilterStore mFilterStore;

    /**
     * Adapter positions index directly into this list, spacer rows included.
     */
    private List<Filter> mFilters = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;

    /**
     * 0 means the top-level list; any other value is the age whose categories are shown.
     */
    private int mAgeId;

    public static FilterListFragment newInstance() {
        // Passing 0 selects the top-level list of ages and categories.
        return newInstance(0);
    }

    public static FilterListFragment newInstance(int ageId) {
        FilterListFragment filterListFragment = new FilterListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(AGE_ID, ageId);
        filterListFragment.setArguments(bundle);

        return filterListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mFragmentTitle = getString(R.string.fragment_filter_list_title);

        super.onCreate(savedInstanceState);

        ((DaggerApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        // Without arguments, mAgeId keeps its default 0 and the top-level list is built.
        if (getArguments() != null) {
            mAgeId = getArguments().getInt(AGE_ID);
        }

        // This runs before onCreateView, so only the list is filled here; the adapter does not
        // exist yet.
        updateFilters();
        // For an age screen, the title is replaced with the age's name, and the result of
        // getAgeById is used without a null check.
        if (mAgeId != 0) {
            Age age = mFilterStore.getAgeById(mAgeId);
            mFragmentTitle = age.getName();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_list, container, false);

        mRecyclerView = view.findViewById(R.id.filter_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        final View.OnClickListener cellClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because every adapter item is one mFilters entry, the child's layout position is
                // also its list index.
                int position = mRecyclerView.getChildLayoutPosition(v);
                Filter selectedFilter = mFilters.get(position);
                BaseFragment nextFragment;
                if (selectedFilter instanceof Age) {
                    nextFragment = FilterListFragment.newInstance(selectedFilter.getId());
                } else if (selectedFilter instanceof Category) {
                    // Both branches pass the current age, which is 0 on the top level.
                    nextFragment = mAgeId != 0 ?
                            ReceiptListFragment.newInstance(selectedFilter.getId(), mAgeId) :
                            ReceiptListFragment.newInstance(selectedFilter.getId(), 0);
                } else {
                    // Spacer cells never get this listener, so this is reached only by a clickable
                    // filter that is neither Age nor Category.
                    throw new IllegalStateException("Clickable filter can be only age or category");
                }

                mFragmentNavigation.pushFragment(nextFragment);
                mLoggingManager.debug("(* FilterListFragment *) Selected filter " + selectedFilter.getName() + " with " +
                        "position " + position);
            }
        };
        mAdapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Only FILTER cells get the click listener; SPACER cells and any other type are
                // inflated from the spacer layout without one.
                switch (FilterRecyclerViewCellType.valueOf(viewType)) {
                    case FILTER:
                        View view = inflater.inflate(R.layout.filter_cell, parent, false);
                        view.setOnClickListener(cellClickListener);
                        return new FilterViewHolder(view);
                    case SPACER:
                    default:
                        return new SpacerViewHolder(inflater.inflate(R.layout.spacer_cell, parent, false));
                }

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Spacer cells have no content to bind, so only FILTER holders are filled.
                switch (FilterRecyclerViewCellType.valueOf(holder.getItemViewType())) {
                    case FILTER:
                        Filter filter = mFilters.get(position);
                        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
                        filterViewHolder.bind(filter);
                        break;
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Spacer instances in mFilters become SPACER rows; every other filter is a
                // clickable FILTER row.
                Filter filter = mFilters.get(position);
                if (filter instanceof Spacer) {
                    return FilterRecyclerViewCellType.SPACER.getValue();
                }
                return FilterRecyclerViewCellType.FILTER.getValue();
            }

            @Override
            public int getItemCount() {
                return mFilters.size();
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(),
                layoutManager.getOrientation());
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        updateFilters();
    }

    @Override
    public void update() {
        updateFilters();
    }

    private void updateFilters() {
        final List<Category> categories = mFilterStore.getCategories();
        // With no categories the method returns early, leaving mFilters and the adapter untouched,
        // so the list stays empty on first load.
        if (categories.size() == 0) return;
        mFilters.clear();
        // Example: the top level with 2 ages and 3 categories gives [Spacer, A1, A2, Spacer, C1,
        // C2, C3, Spacer], which is 8 rows.
        mFilters.add(new Spacer());

        if (mAgeId == 0) {
            mFilters.addAll(mFilterStore.getAges());
            mFilters.add(new Spacer());
            mFilters.addAll(categories);
        } else {
            // A synthetic first entry titled "all receipts" that shows the selected age's image.
            Category category = new Category();
            category.setName(getString(R.string.fragment_filter_all_receipts));

            Age age = mFilterStore.getAgeById(mAgeId);
            category.setImage(age.getImage());

            List<Filter> ageCategories = new ArrayList<>();
            ageCategories.add(category);

            for (Category filterCategory : categories) {
                // A category is kept only when the receipt store reports at least one receipt for
                // it and this age.
                if (mReceiptStore.hasReceiptWithCategoryAndAge(filterCategory.getId(), mAgeId)) {
                    ageCategories.add(filterCategory);
                }
            }

            mFilters.addAll(ageCategories);
        }

        mFilters.add(new Spacer());

        // mAdapter is null when this runs from onCreate.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scrollToTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    // Inner classes

    private class FilterViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private TextView mNameTextView;

        FilterViewHolder(View itemView) {
            super(itemView);

            mImageView = itemView.findViewById(R.id.filter_image);
            mNameTextView = itemView.findViewById(R.id.filter_name);
        }

        /**
         * Rebinding a recycled holder sets the new name and starts a new Picasso load into the
         * same ImageView.
         */
        void bind(Filter filter) {
            mNameTextView.setText(filter.getName());

            Picasso.get().load(filter.getFullImageUrl()).into(mImageView);
        }
    }

    private class SpacerViewHolder extends RecyclerView.ViewHolder {
        SpacerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Converts between the cell types and the int view-type values that RecyclerView passes
     * around.
     */
    private enum FilterRecyclerViewCellType {
        FILTER(0),
        SPACER(1);

        /**
         * Filled by the static block once all constants exist, so valueOf(int) can look up a type
         * by its value; an unmapped value returns null.
         */
        private static SparseArray<FilterRecyclerViewCellType> mMap = new SparseArray<>();

        static {
            for (FilterRecyclerViewCellType type : FilterRecyclerViewCellType.values()) {
                mMap.put(type.getValue(), type);
            }
        }

        private int mValue;

        FilterRecyclerViewCellType(int value) {
            this.mValue = value;
        }

        /**
         * This overloads the enum's built-in valueOf(String), taking the int view type instead.
         */
        public static FilterRecyclerViewCellType valueOf(int value) {
            return mMap.get(value);
        }

        public int getValue() {
            return mValue;
        }
    }
}
