/*
 * Hosts the five bottom tabs, keeping one stack of fragments per tab in mStacks, indexed like
 * TAB_IDS, with only the top of the current tab's stack attached. Tab taps go through the
 * navigation listener into showTab, while fragments call pushFragment, popFragment,
 * replaceFragment and switchToTab through the FragmentNavigation interface. Every change ends in
 * commit, which runs the transaction at once and then takes the title from the new top fragment.
 * onCreate injects the services and shows the feed tab. It then listens for the synchronization
 * broadcasts, which refresh the shown fragment, and queues the cache load ahead of the
 * synchronization.
 */
package ru.telrotix.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import ru.telrotix.app.fragments.BaseFragment;
import ru.telrotix.app.fragments.FavouriteListFragment;
import ru.telrotix.app.fragments.FilterListFragment;
import ru.telrotix.app.fragments.ProfileFragment;
import ru.telrotix.app.fragments.ReceiptListFragment;
import ru.telrotix.app.fragments.SearchListFragment;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.services.AdsService;
import ru.telrotix.app.services.AppLinkService;
import ru.telrotix.app.services.BillingService;
import ru.telrotix.app.services.ReviewService;
import ru.telrotix.app.services.StoreService;
import ru.telrotix.app.services.SynchronizationService;
import ru.telrotix.app.stores.ReceiptStore;
import ru.telrotix.shared.service.UserService;

/**
 * Five tabs (feed, filters, search, favourites, profile), each with its own fragment stack
 */
public class MainActivity extends AppCompatActivity implements BaseFragment.FragmentNavigation {

    /**
     * Menu ids of the tabs. A tab's index here is also its index in mStacks and its case in
     * rootFragment, so the profile is tab 4.
     */
    private static final int[] TAB_IDS = {
            R.id.navigation_feed,
            R.id.navigation_filters,
            R.id.navigation_search,
            R.id.navigation_favourites,
            R.id.navigation_profile
    };

    @Inject
    ReviewService mReviewService;
    @Inject
    LoggingManager mLoggingManager;
    @Inject
    ReceiptStore mReceiptStore;
    @Inject
    BillingService mBillingService;
    @Inject
    AppLinkService mAppLinkService;
    @Inject
    UserService mUserService;
    @Inject
    AdsService mAdsService;
    @Inject
    StoreService mStoreService;
    @Inject
    SynchronizationService mSynchronizationService;

    /**
     * One stack per tab, filled in onCreate. A stack stays empty until its tab is first shown, and
     * after that it never drops below its root.
     */
    private final List<Stack<BaseFragment>> mStacks = new ArrayList<>();
    /**
     * Index of the shown tab; it is 0 before the first showTab.
     */
    private int mCurrentTab;
    private BottomNavigationView mNavigationView;

    /**
     * Takes the two actions registered in onCreate. A cache-load notice first marks the cache
     * loaded in mAppLinkService, and either action then refreshes the shown fragment.
     */
    private final BroadcastReceiver mSynchronizationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SynchronizationService.CACHE_LOADED_NOTIFICATION.equals(intent.getAction())) {
                mAppLinkService.setCacheLoaded(true);
            }
            currentFragment().update();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tab stacks are built anew: fragments of a former instance aren't restored
        super.onCreate(null);
        // Injection has to come before anything below uses the fields. The application keeps this
        // activity as its main one until onDestroy.
        DaggerApplication application = (DaggerApplication) getApplication();
        application.getApplicationComponent().inject(this);
        application.setMainActivity(this);

        setContentView(R.layout.activity_main);

        // The stacks must exist before the first showTab, which reads mStacks.get(mCurrentTab).
        for (int i = 0; i < TAB_IDS.length; i++) {
            mStacks.add(new Stack<BaseFragment>());
        }
        mNavigationView = findViewById(R.id.main_navigation);
        mNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning true lets the bar mark the item as selected. tabOf maps an id missing
                // from TAB_IDS to tab 0.
                showTab(tabOf(item));
                return true;
            }
        });
        mNavigationView.setOnItemReselectedListener(new NavigationBarView.OnItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                // A tap on the tab already shown scrolls its top fragment back up instead of
                // switching.
                currentFragment().scrollToTop();
            }
        });
        // mCurrentTab is still 0 and every stack is empty, so this detaches nothing and adds the
        // feed root.
        showTab(0);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SynchronizationService.CACHE_LOADED_NOTIFICATION);
        intentFilter.addAction(SynchronizationService.SUCCESS_UPDATE_NOTIFICATION);
        // Registered after showTab(0), so the receiver's currentFragment() finds a fragment on the
        // stack.
        LocalBroadcastManager.getInstance(this).registerReceiver(mSynchronizationReceiver, intentFilter);

        // Queued in this order: the cache load first, then the synchronization.
        mSynchronizationService.enqueueWork(new Intent(SynchronizationService.LOAD_CACHE));
        mSynchronizationService.enqueueWork(new Intent(SynchronizationService.SYNCHRONIZE));

        mAdsService.initialize();

        // Skipped when the system recreates the activity, so the launch intent and
        // showDialogIfNeeded run once per fresh start.
        if (savedInstanceState == null) {
            mAppLinkService.handleIntent(getIntent());
            mReviewService.showDialogIfNeeded(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Links that arrive while the activity is running go to the same handler as the launch
        // intent.
        mAppLinkService.handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Purchases are fetched again each time the activity comes back to the foreground.
        mBillingService.fetchPurchases();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Now, before a new instance (e.g. after a rotation) reloads the stores from the database
        mStoreService.save();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mSynchronizationReceiver);
        DaggerApplication application = (DaggerApplication) getApplication();
        // Another instance may have registered itself in the meantime, so the entry is cleared
        // only while it still points at this activity.
        if (application.getMainActivity() == this) {
            application.setMainActivity(null);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first walks down the current tab's stack. At the root, the default handling takes
        // over.
        if (mStacks.get(mCurrentTab).size() > 1) {
            popFragment();
        } else {
            super.onBackPressed();
        }
    }

    /*
    Fragment navigation
     */

    @Override
    public void pushFragment(BaseFragment fragment) {
        // The current fragment is detached, not removed, so popFragment can attach it again. It
        // has to be looked up before the push makes the new fragment the top.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.detach(currentFragment());
        transaction.add(R.id.main_container, fragment);
        mStacks.get(mCurrentTab).push(fragment);
        commit(transaction);
    }

    @Override
    public void popFragment() {
        Stack<BaseFragment> stack = mStacks.get(mCurrentTab);
        // The root is never popped: with one fragment there is nothing to go back to.
        if (stack.size() < 2) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Pop, then peek. For a stack [list, detail], this removes detail and attaches list again.
        transaction.remove(stack.pop());
        transaction.attach(stack.peek());
        commit(transaction);
    }

    @Override
    public void switchToTab(int tabIndex) {
        if (tabIndex == mCurrentTab) {
            // The tab is shown anew: its fragment decides again what to show (e.g. the profile after a login)
            commit(getSupportFragmentManager().beginTransaction().detach(currentFragment()));
            // Each commit runs at once, so the fragment's view is torn down before the attach
            // builds it again.
            commit(getSupportFragmentManager().beginTransaction().attach(currentFragment()));
        } else {
            // Selecting the menu item fires the selection listener, which calls showTab. tabIndex
            // must lie between 0 and 4.
            mNavigationView.setSelectedItemId(TAB_IDS[tabIndex]);
        }
    }

    @Override
    public void replaceFragment(BaseFragment fragment) {
        // The top is swapped in place, so the stack keeps its size. On a root this replaces the
        // root itself, and Back then does not return to the former fragment.
        Stack<BaseFragment> stack = mStacks.get(mCurrentTab);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(stack.pop());
        transaction.add(R.id.main_container, fragment);
        stack.push(fragment);
        commit(transaction);
    }

    @Override
    public void showDialogFragment(DialogFragment fragment) {
        // The fragment's simple class name serves as its tag.
        fragment.show(getSupportFragmentManager(), fragment.getClass().getSimpleName());
    }

    private void showTab(int tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The stack is empty only on the very first call, when no tab is shown yet.
        if (!mStacks.get(mCurrentTab).isEmpty()) {
            transaction.detach(currentFragment());
        }
        mCurrentTab = tab;

        Stack<BaseFragment> stack = mStacks.get(tab);
        // A tab's root is made on its first visit. Later visits attach again whatever was on top,
        // for example a detail page left open.
        if (stack.isEmpty()) {
            stack.push(rootFragment(tab));
            transaction.add(R.id.main_container, stack.peek());
        } else {
            transaction.attach(stack.peek());
        }
        commit(transaction);
    }

    private BaseFragment rootFragment(int tab) {
        switch (tab) {
            case 0:
                return ReceiptListFragment.newInstance();
            case 1:
                return FilterListFragment.newInstance();
            case 2:
                return SearchListFragment.newInstance();
            case 3:
                return FavouriteListFragment.newInstance();
            // Tab 4, and any other index, gets the profile.
            default:
                return ProfileFragment.newInstance();
        }
    }

    private int tabOf(MenuItem item) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == item.getItemId()) {
                return i;
            }
        }
        // A menu id outside TAB_IDS falls back to the feed.
        return 0;
    }

    private BaseFragment currentFragment() {
        // peek throws EmptyStackException on an empty stack. From showTab on, the current tab's
        // stack holds at least its root.
        return mStacks.get(mCurrentTab).peek();
    }

    private void commit(FragmentTransaction transaction) {
        // Now, so that the shown fragment has its title; the state may be saved already (e.g. behind an ad)
        transaction.commitNowAllowingStateLoss();
        setTitle(currentFragment().getTitle());
    }
}
