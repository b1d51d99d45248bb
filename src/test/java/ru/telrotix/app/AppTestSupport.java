package ru.telrotix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import ru.telrotix.app.services.SynchronizationService;
import ru.telrotix.stubs.server.BackendServer;

// Starts the app as Android would, against the backend stand-in: the manifest's providers, then its launcher activity
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected BackendServer mServer;
    protected DaggerApplication mApplication;
    protected ActivityController<MainActivity> mController;
    protected final List<String> mSynchronizations = new ArrayList<>();
    // What crashed: a callback's crash in a coroutine reaches the default handler, which the runner would only print
    private final List<Throwable> mCrashes = new CopyOnWriteArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // Installed before anything starts, so a crash on any of the app's threads is recorded and
        // fails the test in stopBackend.
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> mCrashes.add(crash));
        // Port 0 takes a free port; the property hands its address to the app built after this
        // point.
        mServer = BackendServer.start(0);
        System.setProperty("telrotix.server", mServer.url());
        mApplication = (DaggerApplication) RuntimeEnvironment.getApplication();
        // The analytics stand-in keeps its events across tests: each test sees its own
        FirebaseAnalytics.getInstance(mApplication).getLoggedEventsForTest().clear();
        // A new process: androidx.startup forgets the former test's application (else its settings carry over)
        Field instanceField = AppInitializer.class.getDeclaredField("sInstance");
        instanceField.setAccessible(true);
        // With the static field null, the next use builds a new initializer for this application.
        instanceField.set(null, null);
        // ... and FileProvider its folders (else this test's files are outside its roots)
        Field cacheField = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cacheField.setAccessible(true);
        ((java.util.Map<?, ?>) cacheField.get(null)).clear();
        // Acquiring a client makes each manifest provider be created, as at a process start;
        // closing the client leaves the provider running.
        for (ProviderInfo provider : mApplication.getPackageManager()
                .getPackageInfo(mApplication.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            mApplication.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        // Every success or failure broadcast is recorded in order, so a caller can wait for the
        // next one by size.
        IntentFilter filter = new IntentFilter(SynchronizationService.SUCCESS_UPDATE_NOTIFICATION);
        filter.addAction(SynchronizationService.FAIL_UPDATE_NOTIFICATION);
        LocalBroadcastManager.getInstance(mApplication).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mSynchronizations.add(intent.getAction());
            }
        }, filter);
    }

    @After
    public void stopBackend() {
        mServer.stop();
        // The handler is cleared before the assertion, so a failing test does not leave it to the
        // next one.
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals(List.of(), mCrashes);
    }

    // The launcher activity of the manifest, shown, with its first synchronization done
    protected MainActivity launch() throws Exception {
        return launch(mApplication.getPackageManager().getLaunchIntentForPackage(mApplication.getPackageName()));
    }

    // The activity the manifest resolves the intent (e.g. an app link) to, shown, with its first synchronization done
    @SuppressWarnings("unchecked")
    protected MainActivity launch(Intent intent) throws Exception {
        Class<MainActivity> activityClass = (Class<MainActivity>) Class.forName(intent.resolveActivity(mApplication.getPackageManager()).getClassName());
        // The count is taken before the build, so only a synchronization started by this launch
        // ends the wait.
        int synchronizations = mSynchronizations.size();
        // setup() takes the activity through create, start, resume and visible.
        mController = Robolectric.buildActivity(activityClass, intent).setup();
        waitFor(() -> mSynchronizations.size() > synchronizations);
        return mController.get();
    }

    // The app started again, as after its process ended: a new object graph over the same files
    protected MainActivity restart() throws Exception {
        mController.pause().stop().destroy();
        // onCreate on the same application object builds the new object graph. The database and
        // preferences files stay.
        mApplication.onCreate();
        return launch();
    }

    // Runs the main looper, with the app's background work and its delayed posts, until the condition holds
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock limit of 15 s. Each round moves the main looper 10 ms of its clock forward
        // and sleeps 5 ms for the background threads.
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        // The condition is checked once more, so a success at the deadline still passes.
        assertTrue("The app never got there", condition.getAsBoolean());
    }

    // What the user sees on top: the shown dialog fragment, else the activity
    protected View screen() {
        View screen = mController.get().getWindow().getDecorView();
        // If several dialog fragments have a dialog, the last one in the list wins.
        for (Fragment fragment : mController.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                screen = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return screen;
    }

    // Clicks the view once it is shown
    protected View click(int id) throws InterruptedException {
        // isShown needs the view and all its ancestors visible and attached, not only the view
        // itself.
        waitFor(() -> screen().findViewById(id) != null && screen().findViewById(id).isShown());
        View view = screen().findViewById(id);
        view.performClick();
        return view;
    }

    protected void type(int id, String text) throws InterruptedException {
        waitFor(() -> screen().findViewById(id) != null && screen().findViewById(id).isShown());
        ((TextInputLayout) screen().findViewById(id)).getEditText().setText(text);
    }

    // A shown text, or a field's error (null when none or no such view)
    protected String text(int id) {
        View view = screen().findViewById(id);
        // TextInputLayout is not a TextView, so its error is read before the TextView case.
        CharSequence text = view instanceof TextInputLayout ? ((TextInputLayout) view).getError()
                : view instanceof TextView ? ((TextView) view).getText() : null;
        return text == null ? null : text.toString();
    }

    protected String string(int id, Object... arguments) {
        return mApplication.getString(id, arguments);
    }

    // A text of the latest dialog (e.g. android.R.id.message), "" when none
    protected static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog == null ? null : dialog.findViewById(id);
        // An empty string rather than null, so callers can compare with a string constant's
        // equals.
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    // The shown list's row at this position, scrolled to and laid out as the user sees it
    protected View row(int position) {
        RecyclerView list = list(screen());
        // The scroll needs the looper idled before the holder exists. Without it,
        // findViewHolderForAdapterPosition returns null and the next access throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView list(View view) {
        // Depth first: the first shown RecyclerView found wins.
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = list(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    // The analytics events logged so far, each its name and its properties
    protected List<String> events() {
        List<String> events = new ArrayList<>();
        for (Pair<String, Bundle> event : FirebaseAnalytics.getInstance(mApplication).getLoggedEventsForTest()) {
            StringBuilder text = new StringBuilder(event.first);
            for (String key : event.second.keySet()) {
                text.append(' ').append(key).append('=').append(event.second.get(key));
            }
            events.add(text.toString());
        }
        return events;
    }

    // The texts of the views with this id under the root, as the adapters bind them (all rows, not just the shown)
    protected static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            RecyclerView list = (RecyclerView) root;
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
            for (int position = 0; position < adapter.getItemCount(); position++) {
                // A new holder for every position, bound off screen, so rows outside the viewport
                // count too. The list's own children are untouched.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
                adapter.bindViewHolder(holder, position);
                texts.addAll(texts(holder.itemView, id));
            }
        } else if (root.getId() == id && root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }
}
