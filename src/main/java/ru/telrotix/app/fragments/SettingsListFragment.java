/*
 * Settings screen that shows a plain list of four rows. Tapping a row opens the premium billing
 * dialog, the policy text, the conditions text or a web page. The fragment injects itself through
 * the application's component after its base onCreate has run, and it navigates with the base
 * fragment's pushFragment and mFragmentNavigation.
 */
package ru.telrotix.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.R;
import ru.telrotix.app.services.BillingService;

public class SettingsListFragment extends BaseFragment {
    @Inject
    BillingService mBillingService;

    public static SettingsListFragment newInstance() {
        return new SettingsListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before the base onCreate runs, the same order WebViewFragment uses for its title.
        mFragmentTitle = getString(R.string.menu_settings);
        super.onCreate(savedInstanceState);

        ((DaggerApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        // The order of these four strings fixes the row positions the switch below tests: 0
        // premium, 1 policy, 2 conditions, 3 the table page. Reordering one without the other
        // opens the wrong screen.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new String[] {
                getString(R.string.premium_access),
                getString(R.string.settings_policy),
                getString(R.string.fragment_conditions_title),
                getString(R.string.settings_table)
        }));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position outside 0 to 3 matches no case and does nothing.
                switch (position) {
                    case 0:
                        mFragmentNavigation.showDialogFragment(
                                BillingDialogFragment.newInstance(BillingDialogFragment.DialogType.SETTINGS));
                        break;
                    case 1:
                        pushFragment(FullScreenTextFragment.newInstance(
                                getString(R.string.settings_policy), getString(R.string.policy_text)));
                        break;
                    case 2:
                        pushFragment(FullScreenTextFragment.newInstance(
                                getString(R.string.fragment_conditions_title), getString(R.string.conditions_text)));
                        break;
                    case 3:
                        // The table opens in this app's WebViewFragment, with the page address
                        // taken from a string resource.
                        pushFragment(WebViewFragment.newInstance(
                                getString(R.string.settings_table), getString(R.string.url_who_table)));
                        break;
                }
            }
        });

        return listView;
    }
}
