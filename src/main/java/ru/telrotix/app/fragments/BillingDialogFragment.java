/*
 * Shows a full-screen premium offer dialog with an auto-advancing two-page carousel, a horizontal
 * list of purchasable products (optionally with a rewarded-video entry and an advertisement), and
 * a disclaimer linking to the policy and conditions text. Products arrive through the
 * ProductListener callback, which is registered in onResume and removed in onPause; the callback
 * refills the list shared with ProductAdapter. The selected cell index is shared by the adapter's
 * click handler and the Continue button, which starts a purchase, opens an ad URL, plays a
 * rewarded video, or opens subscription management. The hosting context must implement
 * FragmentNavigation, because the policy, conditions and receipt-detail screens are pushed through
 * it.
 */
package ru.telrotix.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.R;
import ru.telrotix.app.helper.VendorHelper;
import ru.telrotix.app.helpers.ClickableTextUtilities;
import ru.telrotix.app.helpers.OpenUrlHelper;
import ru.telrotix.app.helpers.Vendor;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.models.Advertise;
import ru.telrotix.app.models.CarouselItem;
import ru.telrotix.app.services.AdsService;
import ru.telrotix.app.services.BillingService;
import ru.telrotix.app.stores.AdvertiseStore;
import ru.telrotix.app.stores.ReceiptStore;

public class BillingDialogFragment extends BaseFullScreenDialogFragment implements BillingService.ProductListener {

    /**
     * Marks that no receipt is attached; when a reward is earned, the rewarded-video path then
     * only logs instead of opening a receipt.
     */
    private static final int INVALID_RECEIPT_ID = -1;
    /**
     * Delay in milliseconds between automatic carousel page flips, used for both the first post
     * and every repost.
     */
    private static final int TIMER_INTERVAL = 6000;
    /**
     * Argument keys; the dialog type is stored as its int value and decoded back through
     * DialogType.valueOf(int).
     */
    private static final String DIALOG_TYPE = "dialog_type";
    private static final String RECEIPT_ID = "receipt_id";

    @Inject
    LoggingManager mLoggingManager;
    @Inject
    BillingService mBillingService;
    @Inject
    ReceiptStore mReceiptStore;
    @Inject
    AdvertiseStore mAdvertiseStore;
    @Inject
    AdsService mAdsService;

    private RecyclerView mCarouselRecyclerView;
    /**
     * Page indicator dots, one per carousel item; the index matches the carousel position, so
     * scrollCarouselToPosition can recolor them by index.
     */
    private View[] mDots;
    private CarouselItem[] mCarouselItems;
    private LinearLayoutManager mCarouselLinearLayoutManager;

    private RecyclerView mProductRecyclerView;
    /**
     * The same list instance is handed to ProductAdapter, so onProductsReady edits it in place
     * instead of replacing it.
     */
    private List<BillingService.Product> mProducts = new ArrayList<>();
    /**
     * Index of the highlighted product, starting at 1. In SETTINGS order that is the 1-month
     * subscription, and in RECEIPTS order it is the 1-month subscription after the video entry,
     * when the 6-month product exists in SETTINGS and no advertisement is inserted at or before
     * index 1.
     */
    private int mSelectedPosition = 1;
    /**
     * Current carousel page, toggled between 0 and 1 by scrollCarousel.
     */
    private int mSlide = 0;

    private Handler mHandler;
    /**
     * Set in onPause so the pending timer runnable returns without rescheduling itself.
     */
    private boolean mTimerStop;

    /**
     * Factory for dialog types that carry no receipt; RECEIPTS is rejected because its
     * rewarded-video reward needs a receipt id.
     */
    public static BillingDialogFragment newInstance(DialogType dialogType) {

        if (dialogType == DialogType.RECEIPTS) {
            throw new AssertionError("(* BillingDialogFragment *) For dialog type RECEIPTS should be provided a receipt id");
        }

        return BillingDialogFragment.newInstance(dialogType, INVALID_RECEIPT_ID);
    }

    /**
     * Stores the type and receipt id in the arguments bundle; onCreate reads them back from there.
     */
    public static BillingDialogFragment newInstance(DialogType dialogType, int receiptId) {

        BillingDialogFragment billingDialogFragment = new BillingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DIALOG_TYPE, dialogType.getValue());
        bundle.putInt(RECEIPT_ID, receiptId);
        billingDialogFragment.setArguments(bundle);
        return billingDialogFragment;
    }

    /**
     * Read from the arguments in onCreate; decides which products getProductsForDialogType
     * includes and in what order.
     */
    private DialogType mDialogType;
    private int mReceiptId;
    /**
     * Set in onAttach from the hosting context; used to push the policy, conditions and
     * receipt-detail screens.
     */
    private BaseFragment.FragmentNavigation mFragmentNavigation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DaggerApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        if (getArguments() != null) {
            // An int with no matching constant decodes to null through the SparseArray lookup.
            mDialogType = DialogType.valueOf(getArguments().getInt(DIALOG_TYPE));
            mReceiptId = getArguments().getInt(RECEIPT_ID);
        }

        mLoggingManager.info("ShowPage",
                mLoggingManager.propertiesOf("title", getString(R.string.premium_access)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mLoggingManager.debug("(* BillingDialogFragment *) Create");

        View view = inflater.inflate(R.layout.fragment_billing_dialog, container, false);

        /* Carousel */
        mCarouselItems = new CarouselItem[] {
                new CarouselItem(R.drawable.crown, getString(R.string.carousel_title_receipts), getString(R.string.carousel_subtitle_receipts)),
                new CarouselItem(R.drawable.megaphone, getString(R.string.carousel_title_ads), getString(R.string.carousel_subtitle_ads))
        };

        // The carousel holds exactly two items, which the two dots and invertPosition's 0/1 toggle
        // depend on.
        mCarouselRecyclerView = view.findViewById(R.id.carousel_list);

        mCarouselLinearLayoutManager = new LinearLayoutManager(getContext());
        mCarouselLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCarouselRecyclerView.setLayoutManager(mCarouselLinearLayoutManager);
        mCarouselRecyclerView.setAdapter(new CarouselAdapter());

        mDots = new View[] {
                view.findViewById(R.id.fst_dot),
                view.findViewById(R.id.snd_dot)
        };
        // The first page starts highlighted; each timer flip recolors both dots.
        mDots[0].setBackgroundResource(R.drawable.carousel_page_point_pink);

        /* Products */
        mProductRecyclerView = view.findViewById(R.id.product_list);

        LinearLayoutManager productLinearLayoutManager = new LinearLayoutManager(getContext());
        productLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mProductRecyclerView.setLayoutManager(productLinearLayoutManager);
        // The adapter starts empty, and products appear only after onProductsReady fills
        // mProducts.
        mProductRecyclerView.setAdapter(new ProductAdapter(mProducts));

        /* Buttons */
        Button continueButton = view.findViewById(R.id.fragment_billing_dialog_continue);
        continueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mLoggingManager.debug("(* BillingDialogFragment *) Continue button click");
                // A user without premium gets an action on the selected cell; a user with premium
                // is sent to store subscription management.
                if (!mBillingService.isPremiumPurchased()) {
                    proceedPurchase();
                } else {
                    //Google Play subscription management
                    proceedManagement();
                }
                // Runs after either branch, including after a rewarded video has been launched;
                // the reward callback calls dismissAllowingStateLoss again before pushing the
                // receipt screen.
                dismissAllowingStateLoss();
            }
        });

        Button cancelButton = view.findViewById(R.id.fragment_billing_dialog_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        // For premium users, Continue offers management only on the Google vendor and is hidden
        // for others, and Cancel is relabelled as Close.
        if (mBillingService.isPremiumPurchased()) {

            if (VendorHelper.getVendor() == Vendor.GOOGLE) {
                continueButton.setText(R.string.fragment_billing_dialog_management);
            } else {
                continueButton.setVisibility(View.GONE);
            }

            cancelButton.setText(R.string.close);
        }

        /* Disclaimer */
        String disclaimer = getString(R.string.billing_disclaimer);
        String storePlaceholder = getString(R.string.billing_disclaimer_store);
        String storeName = VendorHelper.getStoreName();
        // String.replace swaps every occurrence of the placeholder for the current vendor's store
        // name.
        String disclaimerWithStore = disclaimer.replace(storePlaceholder, storeName);

        TextView disclaimerTextView = view.findViewById(R.id.fragment_billing_disclaimer);
        // The text is built by appending in order: the disclaimer, a space, the clickable policy
        // phrase, the word for "and", then the clickable conditions phrase.
        disclaimerTextView.append(disclaimerWithStore);
        disclaimerTextView.append(" ");

        // A bold, underlined clickable phrase that pushes the policy text as a full-screen
        // fragment.
        CharSequence billingDisclaimerPolicyWrap = ClickableTextUtilities.createClickableText(
                getString(R.string.billing_disclaimer_policy),
                disclaimerTextView.getPaint(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mFragmentNavigation.pushFragment(FullScreenTextFragment.newInstance(
                                getString(R.string.settings_policy), getString(R.string.policy_text)));
                    }
                },
                new StyleSpan(Typeface.BOLD),
                new UnderlineSpan());

        disclaimerTextView.append(billingDisclaimerPolicyWrap);
        disclaimerTextView.append(" " + getString(R.string.and) + " ");

        CharSequence billingDisclaimerConditionsWrap = ClickableTextUtilities.createClickableText(
                getString(R.string.billing_disclaimer_conditions),
                disclaimerTextView.getPaint(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mFragmentNavigation.pushFragment(FullScreenTextFragment.newInstance(
                                getString(R.string.fragment_conditions_title), getString(R.string.conditions_text)));
                    }
                },
                new StyleSpan(Typeface.BOLD),
                new UnderlineSpan());

        disclaimerTextView.append(billingDisclaimerConditionsWrap);
        // Applied once the complete text, including both clickable phrases, has been appended.
        ClickableTextUtilities.makeClickableTextFocusable(disclaimerTextView);

        return view;
    }

    /**
     * Acts on the product at mSelectedPosition. An advertisement opens its URL, a regular product
     * starts a purchase through BillingService, and the video entry shows a rewarded video.
     */
    private void proceedPurchase() {

        // Covers an empty list or a selection beyond its end, for example when products have not
        // arrived yet and mSelectedPosition is still 1; in that case it logs and dismisses.
        if (mProducts.size() == 0 || mProducts.size() <= mSelectedPosition) {
            mLoggingManager.info("NoProductForProceed");
            dismissAllowingStateLoss();
            return;
        }

        BillingService.Product product = mProducts.get(mSelectedPosition);
        if (product.getAdvertise() != null) { //Ads tap

            OpenUrlHelper.openUrl(getContext(), product.getAdvertise().getUrl());

        } else if (product.getDecoration() != BillingService.Product.ProductDecoration.VIDEO) {

            mBillingService.purchaseProduct(product);

        } else {

            // The returned flag tells whether a video could be shown; reward() is the callback for
            // an earned reward.
            boolean isVideoAvailable = mAdsService.showRewardedVideoIfReady(new AdsService.RewardedVideoCallback() { // Rewarded video
                @Override
                public void reward() {

                    // Only a dialog opened with a real receipt id can unlock a receipt; that
                    // receipt is flagged as rewarded before its detail screen is pushed.
                    if (mReceiptId != INVALID_RECEIPT_ID) {

                        BillingDialogFragment.this.mReceiptStore.getReceiptById(mReceiptId).setReward(true);
                        dismissAllowingStateLoss();
                        mFragmentNavigation.pushFragment(ReceiptDetailFragment.newInstance(mReceiptId));

                    } else {

                        mLoggingManager.debug("(* BillingDialogFragment *) Receipt id is invalid");
                    }
                }
            });

            if (!isVideoAvailable) {
                // Shown when no video was ready, so the user gets feedback even though the dialog
                // is dismissed by the caller.
                Toast.makeText(getContext(), getString(R.string.no_video), Toast.LENGTH_LONG).show();
                mLoggingManager.info("NoVideo");
            }
        }
    }

    /**
     * Opens the store's subscription page for the purchased product id and this app's package
     * through an ACTION_VIEW intent.
     */
    private void proceedManagement() {

        String sku = mBillingService.getPurchasedProductId();
        String packageName = getContext().getPackageName();
        Intent googlePlaySubscriptionIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + packageName));
        startActivity(googlePlaySubscriptionIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLoggingManager.debug("(* BillingDialogFragment *) Resume");

        // Reset on every resume so the carousel restarts; a new Handler and a first delayed tick
        // are posted each time.
        mTimerStop = false;
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() { // Timer for scrolling carousel
            @Override
            public void run() {
                mLoggingManager.debug("(* BillingDialogFragment *) Timer tick");

                // After onPause the runnable returns without reposting, which ends the loop.
                if (mTimerStop) {
                    return;
                }

                BillingDialogFragment.this.scrollCarousel();
                // Reposts itself, so the carousel flips every TIMER_INTERVAL milliseconds while
                // the flag stays false.
                mHandler.postDelayed(this, TIMER_INTERVAL);
            }
        }, TIMER_INTERVAL);

        // Because it is registered here and removed in onPause, product updates reach the dialog
        // only between onResume and onPause.
        mBillingService.addProductListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mLoggingManager.debug("(* BillingDialogFragment *) Pause");

        // The runnable stays queued until its next tick, when it reads this flag and stops.
        mTimerStop = true;

        mBillingService.removeProductListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        //The hosting context has to provide fragment navigation
        if (context instanceof BaseFragment.FragmentNavigation) {
            mFragmentNavigation = (BaseFragment.FragmentNavigation) context;
        } else {
            // A host without FragmentNavigation fails at attach time rather than later, when a
            // link or reward is used.
            throw new RuntimeException(context.toString() + " must implement FragmentNavigation");
        }
    }

    @Override
    public void onProductsReady(Map<BillingService.Product.ProductType, BillingService.Product> products) {

        if (mProducts.size() > 0) {
            mProducts.clear();
        }

        if (products != null) {

            // getProductsForDialogType reads mDialogType, which onCreate sets from the arguments.
            mProducts.addAll(BillingDialogFragment.this.getProductsForDialogType(mDialogType, products));

        } else {
            mLoggingManager.debug("(* BillingDialogFragment *) No products");
            Toast.makeText(getContext(), R.string.no_products, Toast.LENGTH_LONG).show();
            mBillingService.fetchPurchases();

            dismissAllowingStateLoss();
        }
    }

    /**
     * Flips between the two pages (from 0 to 1, from 1 back to 0) and records the new page.
     */
    private void scrollCarousel() {

        int slidePosition = invertPosition(mSlide);
        scrollCarouselToPosition(slidePosition);
        mSlide = slidePosition;
    }

    /**
     * Highlights the dot at the target page and grays the other one, which assumes exactly two
     * pages.
     */
    private void scrollCarouselToPosition(int newPosition) {
        mCarouselRecyclerView.smoothScrollToPosition(newPosition);

        mDots[newPosition].setBackgroundResource(R.drawable.carousel_page_point_pink);
        mDots[invertPosition(newPosition)].setBackgroundResource(R.drawable.carousel_page_point_gray);
    }

    /* Product list */
    private List<BillingService.Product> getProductsForDialogType(DialogType dialogType, Map<BillingService.Product.ProductType,
            BillingService.Product> products) {

        // Builds the list in the dialog type's display order, skipping types missing from the map;
        // the RECEIPTS list starts with a rewarded-video entry. A stored advertisement is then
        // inserted at its step index, which must lie between 0 and the list size or List.add
        // throws IndexOutOfBoundsException. For example, with four subscriptions in SETTINGS and
        // step 2, the ad becomes the third cell.
        List<BillingService.Product> productsForDialogType = new ArrayList<>();

        switch (dialogType) {

            case SETTINGS: {

                addProductsWithOrder(productsForDialogType, new BillingService.Product.ProductType[]{
                        BillingService.Product.ProductType.SUBSCRIPTION_6MONTHS,
                        BillingService.Product.ProductType.SUBSCRIPTION_1MONTH,
                        BillingService.Product.ProductType.SUBSCRIPTION_1YEAR,
                        BillingService.Product.ProductType.IN_APP_LIFETIME
                }, products);

                break;
            }
            case RECEIPTS: {

                productsForDialogType.add(BillingService.Product.newVideoInstance(getContext()));

                addProductsWithOrder(productsForDialogType, new BillingService.Product.ProductType[]{
                        BillingService.Product.ProductType.SUBSCRIPTION_1MONTH,
                        BillingService.Product.ProductType.SUBSCRIPTION_6MONTHS,
                        BillingService.Product.ProductType.SUBSCRIPTION_1YEAR,
                        BillingService.Product.ProductType.IN_APP_LIFETIME
                }, products);

                break;
            }
        }

        Advertise advertise = mAdvertiseStore.getAdvertiseForType(Advertise.AdvertiseType.PREMIUM_POPUP);
        if (advertise != null) {
            productsForDialogType.add(advertise.getStep(), BillingService.Product.newAdvertiseInstance(advertise));
        }

        return productsForDialogType;
    }

    /**
     * Appends products in the order of the type array, so the array fixes the on-screen order;
     * absent types leave no gap.
     */
    private void addProductsWithOrder(List<BillingService.Product> productsForDialogType, BillingService.Product.ProductType[] productTypes, Map<BillingService.Product.ProductType, BillingService.Product> products) {

        for (BillingService.Product.ProductType productType : productTypes) {
            BillingService.Product product = products.get(productType);
            if (product != null) {
                productsForDialogType.add(product);
            }
        }
    }

    /**
     * True only when premium is purchased and this product's non-null id equals the purchased id;
     * a null id gives false.
     */
    private boolean isProductPurchased(BillingService.Product product) {

        return mBillingService.isPremiumPurchased() &&
                product.getId() != null &&
                product.getId().equals(mBillingService.getPurchasedProductId());
    }

    /**
     * Maps 0 to 1 and 1 to 0; meaningful only for the two-page carousel.
     */
    private int invertPosition(int position) {
        return -position + 1;
    }

    /**
     * Serves the fixed carousel items built in onCreateView.
     */
    private class CarouselAdapter extends RecyclerView.Adapter<CarouselViewHolder> {

        @Override
        public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CarouselViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(CarouselViewHolder viewHolder, int position) {
            viewHolder.bind(mCarouselItems[position]);
        }

        @Override
        public int getItemCount() {
            return mCarouselItems.length;
        }
    }

    /**
     * Holds one carousel_cell view; bind copies the item's image, title and subtitle into it.
     */
    private static class CarouselViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImageView;
        private TextView mTitleTextView;
        private TextView mSubtitleTextView;

        CarouselViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(layoutInflater.inflate(R.layout.carousel_cell, parent, false));

            mImageView = itemView.findViewById(R.id.carousel_image);
            mTitleTextView = itemView.findViewById(R.id.carousel_title);
            mSubtitleTextView = itemView.findViewById(R.id.carousel_subtitle);
        }

        public void bind(CarouselItem item) {
            mImageView.setImageResource(item.getImage());
            mTitleTextView.setText(item.getTitle());
            mSubtitleTextView.setText(item.getSubtitle());
        }
    }

    /**
     * View-type codes for ProductAdapter. valueOf maps a code back through a SparseArray filled
     * once in the static block and returns null for an unknown code.
     */
    private enum ProductViewHolderType {

        PRODUCT(0),
        ADVERTISE(1);

        private final int mValue;
        private static final SparseArray<ProductViewHolderType> mMap = new SparseArray<>();

        static {
            for (ProductViewHolderType viewHolderType : ProductViewHolderType.values()) {
                mMap.put(viewHolderType.getValue(), viewHolderType);
            }
        }

        ProductViewHolderType(int value) {
            mValue = value;
        }

        public static ProductViewHolderType valueOf(int value) {
            return mMap.get(value);
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Draws product and advertisement cells from the shared list; the selection itself lives in
     * the fragment's mSelectedPosition.
     */
    private class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<BillingService.Product> mProducts;

        ProductAdapter(List<BillingService.Product> products) {
            mProducts = products;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            final RecyclerView.ViewHolder viewHolder;

            // Any view type other than PRODUCT gets the advertisement holder.
            if (viewType == ProductViewHolderType.PRODUCT.getValue()) {
                viewHolder = new ProductViewHolder(parent);
            } else {
                viewHolder = new AdvertiseProductViewHolder(parent);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Redraws the previously selected cell first so it loses the highlight; the
                    // index is then updated and the new cell redrawn.
                    ProductAdapter.this.notifyItemChanged(mSelectedPosition);
                    mSelectedPosition = viewHolder.getLayoutPosition();

                    float cellWidth = getResources().getDimension(R.dimen.product_cell_width);
                    float cellMargin = getResources().getDimension(R.dimen.product_cell_margin);
                    int scrollX = mProductRecyclerView.computeHorizontalScrollOffset();
                    float itemWidth = cellWidth + cellMargin * 2;
                    // Scrolls so the cell to the left of the selection starts at the left edge.
                    // For example, width 100 and margin 8 give an itemWidth of 116; selecting
                    // position 3 targets 232, and from offset 50 the list scrolls by 182.
                    int targetScrollX = (int) ((mSelectedPosition - 1) * itemWidth);
                    mProductRecyclerView.smoothScrollBy(targetScrollX - scrollX, 0);

                    mLoggingManager.debug("(* BillingDialogFragment *) New selected product: " + mSelectedPosition);
                    ProductAdapter.this.notifyItemChanged(mSelectedPosition);
                }
            });

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            BillingService.Product product = mProducts.get(position);
            // Selection is decided by adapter position, so it follows the list order built in
            // getProductsForDialogType.
            boolean isSelected = position == mSelectedPosition;

            switch(ProductViewHolderType.valueOf(holder.getItemViewType())) {

                case PRODUCT: {

                    ProductViewHolder productViewHolder = (ProductViewHolder)holder;
                    productViewHolder.bind(product, isSelected);
                    break;
                }

                case ADVERTISE: {

                    AdvertiseProductViewHolder advertiseProductViewHolder = (AdvertiseProductViewHolder)holder;
                    advertiseProductViewHolder.bind(product);
                    break;
                }
            }

            //Cell decoration
            if (isSelected) {

                // Border priority: the selected pink border wins over a HIT yellow one, and
                // everything else is gray.
                holder.itemView.setBackgroundResource(R.drawable.product_border_pink);

            } else if (product.getDecoration() == BillingService.Product.ProductDecoration.HIT) {

                holder.itemView.setBackgroundResource(R.drawable.product_border_yellow);

            } else {

                holder.itemView.setBackgroundResource(R.drawable.product_border_gray);
            }

            //Long click on the lifetime product consumes the purchase
            if (product.getType() == BillingService.Product.ProductType.IN_APP_LIFETIME) {

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {

                        if (BillingDialogFragment.this.mBillingService.consume()) {
                            dismissAllowingStateLoss();
                        }

                        // Returns false, so the long press is not reported as handled; the dialog
                        // dismisses only when consume() returns true.
                        return false;
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Having an attached advertisement is what gives a cell the advertisement layout.
            BillingService.Product product = mProducts.get(position);
            return product.getAdvertise() == null ?
                    ProductViewHolderType.PRODUCT.getValue() :
                    ProductViewHolderType.ADVERTISE.getValue();
        }

        @Override
        public int getItemCount() {
            return mProducts.size();
        }
    }

    private class AdvertiseProductViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mAdvertiseImageView;

        AdvertiseProductViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_cell_advertise, parent, false));
            mAdvertiseImageView = itemView.findViewById(R.id.product_cell_advertise_image);
        }

        public void bind(BillingService.Product product) {
            // Loads the advertisement's full image URL into the cell with Picasso.
            Picasso.get().load(product.getAdvertise().getFullImageUrl(getContext())).into(mAdvertiseImageView);
        }
    }

    /**
     * Holder for regular product cells, including the rewarded-video entry.
     */
    private class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView mHitTextView;
        private ImageView mIconImageView;
        private TextView mTitleTextView;
        private TextView mSubtitleTextView;
        private TextView mPriceTextView;

        ProductViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_cell, parent, false));

            mHitTextView = itemView.findViewById(R.id.product_cell_hit);
            mIconImageView = itemView.findViewById(R.id.product_cell_icon);
            mTitleTextView = itemView.findViewById(R.id.product_cell_title);
            mSubtitleTextView = itemView.findViewById(R.id.product_cell_subtitle);
            mPriceTextView = itemView.findViewById(R.id.product_cell_price);
        }

        public void bind(final BillingService.Product product, boolean isSelected) {

            // The HIT label's colors follow selection: a pink background with white text when
            // selected, yellow with regular text otherwise.
            if (product.getDecoration() == BillingService.Product.ProductDecoration.HIT) {

                mHitTextView.setVisibility(View.VISIBLE);
                if (isSelected) {
                    mHitTextView.setBackgroundResource(R.drawable.billing_dialog_header_pink);
                    mHitTextView.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    mHitTextView.setBackgroundResource(R.drawable.billing_dialog_header_yellow);
                    mHitTextView.setTextColor(getResources().getColor(R.color.colorText));
                }

            } else {
                //+Space
                mHitTextView.setVisibility(View.INVISIBLE);
            }

            // The video entry shows an icon in place of its title.
            if (product.getDecoration() == BillingService.Product.ProductDecoration.VIDEO) {

                mIconImageView.setVisibility(View.VISIBLE);
                mTitleTextView.setVisibility(View.GONE);

            } else {

                mIconImageView.setVisibility(View.GONE);
                mTitleTextView.setVisibility(View.VISIBLE);
            }

            mTitleTextView.setText(product.getTitle());
            mSubtitleTextView.setText(product.getSubtitle());
            mPriceTextView.setText(product.getPrice());

            // Overrides the price set just above, so a purchased product shows the purchased label
            // instead.
            if (isProductPurchased(product)) {
                mPriceTextView.setText(R.string.fragment_billing_dialog_purchased);
            }
        }
    }

    /**
     * Dialog variants; the int value is what newInstance stores in the arguments and what onCreate
     * decodes.
     */
    public enum DialogType {

        RECEIPTS(0),
        SETTINGS(1);

        private int mValue;
        private static SparseArray<DialogType> mMap = new SparseArray<>();

        static {
            for (DialogType dialogType : DialogType.values()) {
                mMap.put(dialogType.getValue(), dialogType);
            }
        }

        DialogType(int value) {
            this.mValue = value;
        }

        /**
         * Returns null for a value with no matching constant.
         */
        public static DialogType valueOf(int value) {
            return mMap.get(value);
        }

        public int getValue() {
            return mValue;
        }
    }
}
