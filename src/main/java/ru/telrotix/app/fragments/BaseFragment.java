/*
 * Base for the app's fragments: it injects a logging manager and logs a page view on creation,
 * keeps the hosting context for navigation requests, and calls update() when a local
 * "premium_update" broadcast arrives while resumed. The host is checked and stored in onAttach and
 * cleared in onDetach, so pushFragment and popFragment do nothing outside that window.
 */
package ru.telrotix.app.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.managers.LoggingManager;

/**
 * Base fragment of our app
 */
public class BaseFragment extends Fragment {

    /**
     * Navigation the hosting context must provide; onAttach throws for any context that does not
     * implement it.
     */
    public interface FragmentNavigation {
        void pushFragment(BaseFragment fragment);
        void popFragment();
        void switchToTab(int tabIndex);
        void replaceFragment(BaseFragment fragment);
        void showDialogFragment(DialogFragment fragment);
    }

    FragmentNavigation mFragmentNavigation;
    @Inject
    LoggingManager mLoggingManager;
    /**
     * Logged as the page title in onCreate, so a subclass must assign its own value before calling
     * super.onCreate.
     */
    String mFragmentTitle = "Fragment title";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((DaggerApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        mLoggingManager.info("ShowPage", mLoggingManager.propertiesOf("title", mFragmentTitle));
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed and removed in onPause, so broadcasts sent while paused
        // never reach update().
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mBroadcastReceiver,
                new IntentFilter("premium_update"));
    }

    @Override
    public void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (!(context instanceof FragmentNavigation)) {
            throw new RuntimeException(context.toString() + " must implement FragmentNavigation");
        }
        mFragmentNavigation = (FragmentNavigation) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mFragmentNavigation = null;
    }

    public void pushFragment(BaseFragment fragment) {
        if (mFragmentNavigation != null) {
            mFragmentNavigation.pushFragment(fragment);
        }
    }

    public void popFragment() {
        if (mFragmentNavigation != null) {
            mFragmentNavigation.popFragment();
        }
    }

    public String getTitle() {
        return mFragmentTitle;
    }

    /**
     * Empty by default; overriding it is how a subclass reacts to the broadcast.
     */
    public void update() {

    }

    public void scrollToTop() {

    }

}
