/*
 * Drives the launched app through premium scenarios under Robolectric: the billing dialog's
 * product list and its purchase button, a purchase whose signature is not the store's, premium
 * read from the account, and a rewarded video that opens a premium recipe. Each test starts the
 * activity through launch() or mController, taps views, and then waits with waitFor, because the
 * dialog and the activity title change only after asynchronous work. The helpers billingDialog,
 * waitForDialog and hits read the dialog fragment and its RecyclerView rows, and await runs a user
 * operation until its callback reports SUCCESS.
 */
package ru.telrotix.app;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.appodeal.ads.Appodeal;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import ru.telrotix.app.fragments.BillingDialogFragment;
import ru.telrotix.shared.service.OperationCallback;

// Premium: the store's products, an unpaid purchase flow, verification, premium from the account,
// and the rewarded video of a premium recipe
public class PremiumJobsTest extends AppTestSupport {

    /**
     * Runs after every test, whether it passed or not, so that a purchase added with
     * addPurchaseForTest in one test cannot change the products or the premium state that a later
     * test sees.
     */
    @After
    public void clearPurchases() {
        BillingClient.clearPurchasesForTest();
    }

    @Test
    public void premiumAccessListsTheStoresProductsAndItsPurchaseEndsUnpaid() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.navigation_profile).performClick();
        click(R.id.login_premium_access_button);
        // The list is read only once the dialog has a view, so the adapter exists when the
        // assertions below run.
        RecyclerView products = waitForDialog().findViewById(R.id.product_list);

        // The premium banner at its step 0, then the products in the settings' order; the month is the hit
        assertEquals(1, products.getAdapter().getItemViewType(0));
        // texts takes the text of one view id from each row that has that view; the banner row has
        // no product title, so only the four products appear, in the settings' order: 6 months, 1
        // month, 1 year, lifetime.
        assertEquals(asList(string(R.string.product_6months_title), string(R.string.product_1month_title),
                string(R.string.product_1year_title), string(R.string.product_lifetime_title)), texts(products, R.id.product_cell_title));
        assertEquals(asList(string(R.string.product_6months_subtitle), string(R.string.product_1month_subtitle),
                string(R.string.product_1year_subtitle), string(R.string.product_lifetime_subtitle)), texts(products, R.id.product_cell_subtitle));
        // The prices come as BillingClient formats them, with a space grouping the thousands, as
        // in 1 490.
        assertEquals(asList("599 ₽", "149 ₽", "899 ₽", "1 490 ₽"), texts(products, R.id.product_cell_price));
        // Only the second product, the month, shows the hit decoration; hits skips the banner row,
        // which gives four entries for four products.
        assertEquals(asList(false, true, false, false), hits(products));

        // Continue is pressed with the default selection, so the 6-month product is bought, as the
        // BuyAttempt event shows; the flow then ends without payment and the dialog closes.
        click(R.id.fragment_billing_dialog_continue);
        waitFor(() -> billingDialog() == null);
        assertTrue(events().contains("BuyAttempt product=telrotix4_6months"));
        // Nothing was paid, so opening the premium recipe in row 1 of the feed still brings up the
        // billing dialog instead of the recipe.
        activity.findViewById(R.id.navigation_feed).performClick();
        row(1).performClick();
        waitForDialog();
    }

    @Test
    public void premiumAccessBeforeTheStoreAnsweredHasNoProducts() throws Exception {
        // The user taps before the screen is first drawn, so before the store's answers are handled
        mController = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        mController.get().findViewById(R.id.navigation_profile).performClick();
        mController.get().findViewById(R.id.login_premium_access_button).performClick();
        // visible() comes after the taps, so they happen before the first draw; the app answers
        // with the no_products toast and shows no dialog.
        mController.visible();
        assertEquals(string(R.string.no_products), ShadowToast.getTextOfLatestToast());
        assertNull(billingDialog());
    }

    @Test
    public void aPurchaseWithoutTheStoresSignatureGrantsNothing() throws Exception {
        // Adds a purchased, unacknowledged month subscription with an arbitrary 256-byte
        // signature, before launch so that the app finds it when it queries its purchases.
        BillingClient.addPurchaseForTest(BillingClient.ProductType.SUBS, new Purchase(
                "{\"productId\":\"telrotix4_1month\",\"purchaseToken\":\"token\",\"purchaseState\":1,\"acknowledged\":false}",
                Base64.getEncoder().encodeToString(new byte[256])));
        launch();
        // Row 1 is a premium recipe, so the dialog opening instead of the recipe shows that no
        // premium was granted.
        row(1).performClick();
        waitForDialog();
        assertTrue(events().stream().noneMatch(event -> event.startsWith("ProductPurchased")));
    }

    @Test
    public void premiumFromTheAccountUnlocksPremiumRecipesAndHidesNonPremiumBannersAndAds() throws Exception {
        MainActivity activity = launch();
        // Before login the recipe list holds two advertising banners.
        assertEquals(2, texts(activity.findViewById(R.id.receipt_list), R.id.advertise_cell_text).size());
        await((callback) -> activity.mUserService.register("anna@mail.ru", "secret12", callback));
        // Premium is set on the server before login, so the user loaded at login already has it.
        mServer.setPremiumUntil("anna@mail.ru", Instant.now().plus(30, ChronoUnit.DAYS));
        await((callback) -> activity.mUserService.login("anna@mail.ru", "secret12", callback));

        // Only banner 1 (for everybody) is left
        waitFor(() -> texts(activity.findViewById(R.id.receipt_list), R.id.advertise_cell_text).size() == 1);
        // Row 1, the premium recipe, now opens directly and the title becomes the recipe's.
        row(1).performClick();
        assertEquals("Творожная запеканка", activity.getTitle());
        activity.onBackPressed();

        // No interstitial on the second opening either
        int interstitials = Appodeal.getShownCountForTest(Appodeal.INTERSTITIAL);
        // Row 0 is opened and closed twice, and the interstitial count must stay the same both
        // times.
        for (int opening = 0; opening < 2; opening++) {
            row(0).performClick();
            activity.onBackPressed();
        }
        assertEquals(interstitials, Appodeal.getShownCountForTest(Appodeal.INTERSTITIAL));
    }

    @Test
    public void aPremiumRecipesDialogOffersTheVideoWhichOpensTheRecipe() throws Exception {
        MainActivity activity = launch();
        // The count is taken before the test, so the check below is relative to it.
        int videos = Appodeal.getShownCountForTest(Appodeal.REWARDED_VIDEO);
        row(1).performClick();
        RecyclerView products = waitForDialog().findViewById(R.id.product_list);
        // Instead of the recipe, not over it
        assertEquals(string(R.string.fragment_receipt_list_title), activity.getTitle());
        // This dialog puts the video first and lists the subscriptions in another order than the
        // profile's dialog: 1 month, 6 months, 1 year, lifetime.
        assertEquals(asList(string(R.string.product_video_subtitle), string(R.string.product_1month_subtitle),
                string(R.string.product_6months_subtitle), string(R.string.product_1year_subtitle),
                string(R.string.product_lifetime_subtitle)), texts(products, R.id.product_cell_subtitle));

        // The video is selected: the user goes on and watches it
        click(R.id.fragment_billing_dialog_continue);
        // The recipe title appears only after one rewarded video has been shown.
        waitFor(() -> "Творожная запеканка".equals(activity.getTitle()));
        assertEquals(videos + 1, Appodeal.getShownCountForTest(Appodeal.REWARDED_VIDEO));

        // The recipe is opened again, and this time it opens at once without the dialog, so the
        // video's reward lasts past the first opening.
        activity.onBackPressed();
        row(1).performClick();
        assertEquals("Творожная запеканка", activity.getTitle());
    }

    /**
     * A user operation that takes its callback, in the form await expects.
     */
    private interface Call {
        void run(OperationCallback<String> callback);
    }

    /**
     * A one-element array lets the lambda store the status, because a local captured by a lambda
     * must be effectively final; any status other than SUCCESS keeps the wait going.
     */
    private static void await(Call call) throws InterruptedException {
        OperationCallback.Status[] status = new OperationCallback.Status[1];
        call.run((result, error) -> status[0] = result);
        waitFor(() -> status[0] == OperationCallback.Status.SUCCESS);
    }

    /**
     * The fragment's simple class name is its tag, and the lookup gives null while the dialog is
     * not added.
     */
    private BillingDialogFragment billingDialog() {
        return (BillingDialogFragment) mController.get().getSupportFragmentManager()
                .findFragmentByTag(BillingDialogFragment.class.getSimpleName());
    }

    private View waitForDialog() throws InterruptedException {
        // Waits for the view as well, because the fragment can be found before its view is
        // created.
        waitFor(() -> billingDialog() != null && billingDialog().getView() != null);
        return billingDialog().getView();
    }

    // Whether each product row shows the hit decoration
    private static List<Boolean> hits(RecyclerView list) {
        List<Boolean> hits = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // A fresh holder is built and bound for each position instead of reading attached
            // views, so rows outside the screen are counted too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            View hit = holder.itemView.findViewById(R.id.product_cell_hit);
            // Rows without the hit view, such as the banner, add nothing, which keeps the list
            // aligned with the products.
            if (hit != null) {
                hits.add(hit.getVisibility() == View.VISIBLE);
            }
        }
        return hits;
    }
}
