/*
 * Exercises the feed, the filters, search, favourites and a recipe's detail screen through views
 * and the adapters. rows() binds every adapter position into a fresh holder, so rows that are off
 * screen count too. It gives a recipe's name, or # and the id of the banner stored in the close
 * button's tag. names() reads only the recipe names. clickLink fires a text's first clickable
 * span, the way a tap on a link in the text would.
 */
package ru.telrotix.app;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import ru.telrotix.app.models.Advertise;
import ru.telrotix.shared.service.OperationCallback;

// Browsing: the feed with its banners, filters, search, favourites and a recipe's detail
public class BrowsingJobsTest extends AppTestSupport {

    @Test
    public void feedPlacesBannersHidesPremiumAndKeepsAClosedBannerClosed() throws Exception {
        MainActivity activity = launch();
        // Banner 2 (feed and categories) at step 2, banner 1 at step 3; the hidden one and the iOS one nowhere
        assertEquals(asList("Тыквенное пюре", "Творожная запеканка", "#2", "Суп с фрикадельками", "#1",
                "Гречневая каша на молоке", "Яблочное пюре"), rows(activity));

        // The basic filter leaves three recipes and banner 2.
        click(R.id.receipt_basic_button);
        assertEquals(asList("Тыквенное пюре", "Гречневая каша на молоке", "#2", "Яблочное пюре"), rows(activity));
        // Position 2 is banner 2 in the filtered list; closing it removes the row at once.
        row(2).findViewById(R.id.advertise_cell_close_image).performClick();
        assertEquals(asList("Тыквенное пюре", "Гречневая каша на молоке", "Яблочное пюре"), rows(activity));

        // After the restart the feed is unfiltered again, but banner 2 stays closed. Banner 1 now
        // sits at position 3.
        activity = restart();
        assertEquals(asList("Тыквенное пюре", "Творожная запеканка", "Суп с фрикадельками", "#1",
                "Гречневая каша на молоке", "Яблочное пюре"), rows(activity));
        // Row 3 is banner 1, whose click opens its link.
        row(3).performClick();
        assertEquals("https://kitchen-app.example/banners/feed", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void filtersOpenAnAgesCategoriesThenTheFeedOfOne() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.navigation_filters).performClick();
        // The ages come first, then the categories.
        assertEquals(asList("С 6 месяцев", "С 1 года", "С 3 лет", "Пюре", "Каши", "Супы", "Десерты"),
                texts(activity.findViewById(R.id.filter_list), R.id.filter_name));

        row(2).performClick();
        assertEquals("С 1 года", activity.getTitle());
        // An age's screen offers all its recipes first, then its categories.
        assertEquals(asList("Все рецепты", "Пюре", "Каши", "Супы"), texts(activity.findViewById(R.id.filter_list), R.id.filter_name));

        row(3).performClick();
        assertEquals("Каши", activity.getTitle());
        assertEquals(asList("Гречневая каша на молоке"), names(activity));
    }

    @Test
    public void searchMatchesNamesAndIngredients() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.navigation_search).performClick();
        SearchView search = activity.findViewById(R.id.receipt_search_view);

        // true submits the query, so the results list is rebuilt now.
        search.setQuery("пюре", true);
        assertEquals(asList("Тыквенное пюре", "Яблочное пюре"), names(activity));
        search.setQuery("морковь", true);
        // No recipe name contains this word, so the match can only come from an ingredient.
        assertEquals(asList("Суп с фрикадельками"), names(activity));
        search.setQuery("шоколад", true);
        assertEquals(asList(), names(activity));
        // No match leaves the list empty and shows the empty-search text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_search_text).getVisibility());

        search.setQuery("пюре", true);
        // Clearing the query without submitting leaves the results empty instead of listing every
        // recipe.
        search.setQuery("", false);
        assertEquals(asList(), names(activity));
    }

    @Test
    public void favouritesListTheLatestAddedFirstAndOutliveARecreationAndARestart() throws Exception {
        MainActivity activity = launch();
        // Feed position 6 is the last recipe and position 0 the first, each after the banners. The
        // recipe added second must be listed first among the favourites.
        for (int position : new int[] {6, 0}) {
            row(position).performClick();
            // In the detail list, row 0 holds the favourite toggle.
            row(0).findViewById(R.id.receipt_favourite_image).performClick();
            activity.onBackPressed();
        }
        // A rotation: the new activity reloads the stores from the database
        int synchronizations = mSynchronizations.size();
        // recreate builds a new activity; waiting for its synchronization broadcast means the
        // stores have reloaded.
        activity = mController.recreate().get();
        waitFor(() -> mSynchronizations.size() > synchronizations);
        activity.findViewById(R.id.navigation_favourites).performClick();
        assertEquals(asList("Тыквенное пюре", "Яблочное пюре"), names(activity));

        // The app leaves the screen: what the user changed is saved
        mApplication.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        SQLiteDatabase database = SQLiteDatabase.openDatabase(activity.getDatabasePath("cache.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        waitFor(() -> DatabaseUtils.queryNumEntries(database, "receipt", "favourite = 1") == 2);
        database.close();
        activity = restart();
        activity.findViewById(R.id.navigation_favourites).performClick();
        assertEquals(asList("Тыквенное пюре", "Яблочное пюре"), names(activity));
    }

    @Test
    public void recipeDetailLinksLikesSharesAndShowsItsBanner() throws Exception {
        mServer.addUser("anna@mail.ru", "secret12");
        MainActivity activity = launch();
        // A one-element array lets the callback lambda store the status, since it can't assign a
        // local variable.
        OperationCallback.Status[] login = new OperationCallback.Status[1];
        activity.mUserService.login("anna@mail.ru", "secret12", (status, error) -> login[0] = status);
        waitFor(() -> login[0] == OperationCallback.Status.SUCCESS);

        // Feed position 5 is this recipe, after the two banner rows.
        row(5).performClick();
        assertEquals("Гречневая каша на молоке", activity.getTitle());
        // Row 0 of the detail list carries the recipe's banner block.
        View banner = row(0).findViewById(R.id.receipt_advertise_block);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        assertEquals("https://kitchen-app.example/banners/detail", shadowOf(activity).getNextStartedActivity().getDataString());
        banner.findViewById(R.id.advertise_cell_close_image).performClick();
        assertEquals(View.GONE, banner.getVisibility());

        click(R.id.receipt_like_image);
        // The likes count must rise to 8 after the like.
        waitFor(() -> "8".equals(text(R.id.receipt_likes)));

        // The picture has loaded
        ((ImageView) screen().findViewById(R.id.receipt_cell_image)).setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu().performIdentifierAction(R.id.share_item, 0);
        // The share is started inside a chooser, so the real share intent is read from
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Гречневая каша на молоке\n\nНежная каша на завтрак.")
                && text.endsWith("https://kitchen-app.example/applinks?receipt=2"));
        // The stream extra exists only because an image bitmap was set just before the share.
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        click(R.id.receipt_who_table);
        assertEquals(mApplication.getString(R.string.settings_table), activity.getTitle());
        activity.onBackPressed();

        // The first link in the categories text opens that category's feed.
        clickLink(row(0).findViewById(R.id.receipt_cell_categories));
        assertEquals("Каши", activity.getTitle());
        assertEquals(asList("Творожная запеканка", "Гречневая каша на молоке"), names(activity));
        activity.onBackPressed();

        // The age link opens the age's feed.
        clickLink(row(0).findViewById(R.id.receipt_cell_age));
        assertEquals("С 1 года", activity.getTitle());
        assertEquals(asList("Суп с фрикадельками", "Гречневая каша на молоке", "Яблочное пюре"), names(activity));
    }

    private static List<String> names(MainActivity activity) {
        return texts(activity.findViewById(R.id.receipt_list), R.id.receipt_cell_name);
    }

    // The feed's rows: a recipe's name, or # and a banner's id
    private static List<String> rows(MainActivity activity) {
        // Each position gets its own holder, so recycled views can't mix texts from other rows.
        List<String> rows = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.receipt_list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            TextView name = holder.itemView.findViewById(R.id.receipt_cell_name);
            // A row without a recipe name is taken to be a banner, and its id comes from the
            // Advertise tagged on the close button.
            rows.add(name != null ? name.getText().toString()
                    : "#" + ((Advertise) holder.itemView.findViewById(R.id.advertise_cell_close_image).getTag()).getId());
        }
        return rows;
    }

    private static void clickLink(TextView text) {
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
    }
}
