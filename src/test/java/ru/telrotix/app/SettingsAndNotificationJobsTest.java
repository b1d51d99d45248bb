/*
 * Runs the app through its settings list, an opened push notification, and the analytics events
 * the app records. The settings screen opens from the profile's action-bar menu, and clickSetting
 * taps rows 0 to 3 of the ListView in main_container by position; each row is checked by the title
 * and content it shows. The notification test feeds the started intent back into the running
 * activity. The analytics test filters the recorded events down to page, recipe, search and share
 * events. The main looper is idled before menus and lists are read, because they are filled on
 * later passes.
 */
package ru.telrotix.app;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import ru.telrotix.app.helpers.HtmlHelper;

// Settings, an opened push notification and the analytics
public class SettingsAndNotificationJobsTest extends AppTestSupport {

    @Test
    public void settingsFromTheProfilesMenuOpenPremiumAccessPolicyConditionsAndTheWhoTable() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.navigation_profile).performClick();
        clickMenu(R.id.settings_item);
        assertEquals(string(R.string.menu_settings), activity.getTitle());

        // Row 0 opens the billing dialog inside the screen, and cancel must remove it before the
        // next row is tapped.
        clickSetting(0);
        waitFor(() -> screen().findViewById(R.id.product_list) != null);
        click(R.id.fragment_billing_dialog_cancel);
        waitFor(() -> screen().findViewById(R.id.product_list) == null);

        clickSetting(1);
        assertEquals(string(R.string.settings_policy), activity.getTitle());
        // The strings are compared as text after HtmlHelper.fromHtml, so the markup in the
        // resource does not matter.
        assertEquals(HtmlHelper.fromHtml(string(R.string.policy_text)).toString(), text(R.id.full_screen_text));
        activity.onBackPressed();

        clickSetting(2);
        assertEquals(string(R.string.fragment_conditions_title), activity.getTitle());
        assertEquals(HtmlHelper.fromHtml(string(R.string.conditions_text)).toString(), text(R.id.full_screen_text));
        activity.onBackPressed();

        clickSetting(3);
        assertEquals(string(R.string.settings_table), activity.getTitle());
        // The table is a WebView, the container's first child, and only the URL it last loaded is
        // checked.
        WebView table = (WebView) ((ViewGroup) activity.findViewById(R.id.main_container)).getChildAt(0);
        assertEquals(string(R.string.url_who_table), shadowOf(table).getLastLoadedUrl());
    }

    @Test
    public void anOpenedNotificationWithARecipeOpensIt() throws Exception {
        MainActivity activity = launch();
        // The notification's data names recipe 2.
        OneSignal.openNotification(new JSONObject().put("receipt", "2"));
        // Android brings the running activity forward with the handler's intent
        mController.newIntent(shadowOf(mApplication).getNextStartedActivity());
        // The handler's work on the main looper runs before the title is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Гречневая каша на молоке", activity.getTitle());
    }

    @Test
    public void pagesRecipesSearchesAndSharesReachTheAnalytics() throws Exception {
        MainActivity activity = launch();
        row(0).performClick();
        clickMenu(R.id.share_item);
        activity.onBackPressed();
        activity.findViewById(R.id.navigation_search).performClick();
        ((SearchView) activity.findViewById(R.id.receipt_search_view)).setQuery("Пюре", true);

        // Only these four kinds of event are kept, so other events cannot disturb the order being
        // checked.
        List<String> events = events().stream().filter(event -> event.matches("(ShowPage|ShowReceipt|Search|Share) .*"))
                .collect(Collectors.toList());
        // Expected order: the list page, the recipe page with its recipe, the share, the search
        // page, then the query in lower case although it was typed with a capital letter.
        assertEquals(asList("ShowPage title=" + string(R.string.fragment_receipt_list_title),
                "ShowPage title=" + string(R.string.fragment_receipt_description),
                "ShowReceipt title=Тыквенное пюре",
                "Share name=Тыквенное пюре",
                "ShowPage title=" + string(R.string.fragment_search_list_title),
                "Search text=пюре"), events);
    }

    // Clicks an item of the action bar's menu, once the shown screen has put it there
    private void clickMenu(int id) {
        // Runs pending main-thread work so that the menu holds the shown screen's items before the
        // action is performed.
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) mController.get().findViewById(androidx.appcompat.R.id.action_bar)).getMenu().performIdentifierAction(id, 0);
    }

    private void clickSetting(int position) {
        ListView settings = (ListView) ((ViewGroup) mController.get().findViewById(R.id.main_container)).getChildAt(0);
        // Idles for 100 ms so the list has attached its row views first; until then getChildAt
        // gives no row to click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settings.performItemClick(settings.getChildAt(position), position, position);
    }
}
