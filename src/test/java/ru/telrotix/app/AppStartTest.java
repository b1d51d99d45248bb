/*
 * Starts the app against the test server, checks the feed it shows, then restarts it with the
 * server stopped. The base class records the synchronization broadcasts in mSynchronizations, so
 * index 0 belongs to the first start and index 1 to the restart. show() prints the title, the
 * tabs, the feed names and the banner texts, and saves a PNG of the window. Native graphics mode
 * lets that drawing produce real pixels.
 */
package ru.telrotix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import ru.telrotix.app.services.SynchronizationService;

// The start: the app against the backend stand-in, what its screen shows, and a picture of it
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestSupport {

    @Test
    public void startShowsTheServersRecipesThenTheDatabasesWithoutIt() throws Exception {
        MainActivity activity = launch();
        // The first launch's broadcast must be the success one.
        assertEquals(SynchronizationService.SUCCESS_UPDATE_NOTIFICATION, mSynchronizations.get(0));
        List<String> recipes = texts(activity.findViewById(R.id.receipt_list), R.id.receipt_cell_name);
        // The whole list is the failure message, so a failure shows what the feed held.
        assertTrue(recipes.toString(), recipes.contains("Яблочное пюре") && recipes.contains("Тыквенное пюре"));
        show(activity);

        // Started again, with no server: the recipes come from the database the asset was upgraded into
        mServer.stop();
        // restart rebuilds the application's object graph over the same files; launch waits for a
        // new broadcast, which becomes index 1.
        activity = restart();
        assertEquals(SynchronizationService.FAIL_UPDATE_NOTIFICATION, mSynchronizations.get(1));
        // The same names in the same order, now read from the database.
        assertEquals(recipes, texts(activity.findViewById(R.id.receipt_list), R.id.receipt_cell_name));
        // Opened read-only to check the user version the cache database was upgraded to.
        assertEquals(4, SQLiteDatabase.openDatabase(activity.getDatabasePath("cache.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY).getVersion());
    }

    private static void show(MainActivity activity) throws Exception {
        List<String> tabs = new ArrayList<>();
        BottomNavigationView navigation = activity.findViewById(R.id.main_navigation);
        // Menu titles in menu order.
        for (int i = 0; i < navigation.getMenu().size(); i++) {
            tabs.add(navigation.getMenu().getItem(i).getTitle().toString());
        }
        View list = activity.findViewById(R.id.receipt_list);
        // Banner rows contribute advertise_cell_text, so one tree walk gives the feed names and a
        // second gives the banner texts.
        System.out.println("Title: " + activity.getTitle() + "\nTabs: " + tabs
                + "\nFeed: " + texts(list, R.id.receipt_cell_name) + "\nBanners: " + texts(list, R.id.advertise_cell_text));

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; FileOutputStream fails if the
        // target folder is missing.
        File picture = new File("target/telrotix-start.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + picture.getAbsolutePath());
    }
}
