/*
 * Shows the profile tab. It offers a profile view when the user is authorized and the shared login
 * form otherwise. UserService is injected in onCreate and consulted in onCreateView, so the choice
 * is made each time the view is created. A settings menu item pushes the settings list.
 */
package ru.telrotix.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.R;
import ru.telrotix.app.viewholders.LoginViewHolder;
import ru.telrotix.app.viewholders.ProfileViewHolder;
import ru.telrotix.shared.service.UserService;

public class ProfileFragment extends BaseFragment {
    @Inject
    UserService mUserService;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mFragmentTitle = getString(R.string.title_profile);
        super.onCreate(savedInstanceState);

        ((DaggerApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        // Without this call the fragment's onCreateOptionsMenu would not be invoked, and the
        // settings item would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Authorization is checked only when the view is built.
        if (mUserService.isAuthorized()) {
            ProfileViewHolder profileViewHolder = new ProfileViewHolder(
                    inflater.inflate(R.layout.fragment_profile, container, false), getActivity());
            return profileViewHolder.getView();
        } else {
            LoginViewHolder loginViewHolder = new LoginViewHolder(
                    inflater.inflate(R.layout.fragment_login_dialog, container, false), getActivity(), this);
            return loginViewHolder.getView();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.settings_item, menu);

        MenuItem settingsMenuItem = menu.findItem(R.id.settings_item);
        settingsMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                pushFragment(SettingsListFragment.newInstance());
                // Returning false does not consume the click, so normal menu handling still runs
                // after the push.
                return false;
            }
        });
    }
}
