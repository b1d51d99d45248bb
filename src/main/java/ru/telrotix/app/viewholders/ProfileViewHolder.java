/*
 * Builds the profile screen as a RecyclerView in which row 0 shows the signed-in user and the
 * other rows are action labels. getView assembles the action list, one click listener shared by
 * all rows and an inline adapter. Binding row 0 fetches the user from the user service and shows
 * progress until the main-thread callback either binds the info row or shows a toast. Clicked row
 * positions are turned back into ActionType values, skipping the password entry for non-local
 * accounts. The actions open billing, edit-profile or change-password screens, or log out and
 * rebuild the profile.
 */
package ru.telrotix.app.viewholders;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.MainActivity;
import ru.telrotix.app.R;
import ru.telrotix.app.fragments.BillingDialogFragment;
import ru.telrotix.app.fragments.ChangePasswordFragment;
import ru.telrotix.app.fragments.EditProfileFragment;
import ru.telrotix.app.fragments.ProfileFragment;
import ru.telrotix.app.helpers.AssertionHelper;
import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.shared.model.User;
import ru.telrotix.shared.service.OperationCallback;
import ru.telrotix.shared.service.UserService;

public class ProfileViewHolder implements FragmentViewHolder {

    /**
     * Injected through the application component in the constructor.
     */
    @Inject
    UserService mUserService;
    @Inject
    UserHelper mUserHelper;

    private View mView;
    private Activity mActivity;
    private LinearProgressIndicator mProgressIndicator;
    private RecyclerView mRecyclerView;

    public ProfileViewHolder(View view, Activity activity) {
        mView = view;
        mActivity = activity;

        ((DaggerApplication)activity.getApplication())
                .getApplicationComponent()
                .inject(this);
    }

    @Override
    public View getView() {
        // The list order must match the ActionType values, because clicks map a row position back
        // to a type by index and never read the label.
        final List<String> actions = new ArrayList<>();
        actions.add(mActivity.getString(R.string.premium_access));
        actions.add(mActivity.getString(R.string.edit_profile));
        // Change password is offered only when the auth provider equals UserService.LOCAL.
        if (UserService.LOCAL.equals(mUserService.getAuthProvider())) {
            actions.add(mActivity.getString(R.string.change_password));
        }
        actions.add(mActivity.getString(R.string.logout));

        mProgressIndicator = mView.findViewById(R.id.profile_progress_indicator);
        mRecyclerView = mView.findViewById(R.id.profile_recycler_view);

        final View.OnClickListener cellClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 0 is the user info cell, so clicking it does nothing.
                int position = mRecyclerView.getChildLayoutPosition(v);
                if (position == 0) {
                    return;
                }

                // Without the password row, every later row sits one place earlier. For example, a
                // non-local account has row 1 premium, row 2 edit and row 3 logout; a click on row
                // 3 becomes 4, and ActionType.valueOf(3) is LOGOUT.
                if (position == (ActionType.CHANGE_PASSWORD.getValue() + 1) && !UserService.LOCAL.equals(mUserService.getAuthProvider())) {
                    // пропускаем смену пароля для пользователей с другим типом авторизации
                    position++;
                }

                // Row n maps to ActionType value n - 1, so for a local account row 3 gives
                // CHANGE_PASSWORD.
                ActionType type = ActionType.valueOf(position - 1);

                switch (type) {
                    case PREMIUM_ACCESS:
                        ((MainActivity)mActivity).showDialogFragment(BillingDialogFragment.newInstance(BillingDialogFragment.DialogType.SETTINGS));
                        break;
                    case EDIT_PROFILE:
                        ((MainActivity)mActivity).pushFragment(EditProfileFragment.newInstance());
                        break;
                    case CHANGE_PASSWORD:
                        ((MainActivity)mActivity).pushFragment(ChangePasswordFragment.newInstance());
                        break;
                    case LOGOUT:
                        logout();
                        break;
                }
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), linearLayoutManager.getOrientation());
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // The anonymous adapter closes over actions and cellClickListener, so both are built
        // before it. Its item count is one info row plus the actions gathered in getView.
        mRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // View type 0 inflates the profile info cell; any other type falls back to
                // Android's plain one-line list item.
                switch (ViewHolderType.valueOf(viewType)) {
                    case PROFILE:
                        View infoView = mActivity.getLayoutInflater().inflate(R.layout.profile_info_cell, parent, false);
                        infoView.setOnClickListener(cellClickListener);
                        return new InfoViewHolder(infoView, mActivity, mUserHelper);
                    default:
                        View actionView = mActivity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
                        actionView.setOnClickListener(cellClickListener);
                        return new ActionViewHolder(actionView);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Each bind of row 0 starts a new user request, so progress shows again whenever
                // that row is rebound.
                if (position == 0) {
                    setLoadingState(true);
                    mUserService.getUser(new OperationCallback<User>() {
                        @Override
                        public void onComplete(Status status, User user) {
                            AssertionHelper.assertMainThread();

                            setLoadingState(false);

                            switch (status) {
                                case SUCCESS:
                                    // The shared user is wrapped in the app-level User model
                                    // before binding, and the holder cast relies on row 0 always
                                    // having the PROFILE view type.
                                    ru.telrotix.app.models.User model =
                                            new ru.telrotix.app.models.User(user);
                                    ((InfoViewHolder)holder).bind(model);
                                    break;
                                case ERROR:
                                    // Only SUCCESS and ERROR are handled; any other status only
                                    // clears the loading state.
                                    showErrorMessage();
                                    break;
                            }
                        }
                    });
                } else {
                    ((ActionViewHolder)holder).bind(actions.get(position - 1));
                }
            }

            @Override
            public int getItemViewType(int position) {
                if (position == 0) {
                    return ViewHolderType.PROFILE.getValue();
                }

                return ViewHolderType.ACTION.getValue();
            }

            @Override
            public int getItemCount() {
                return 1 + actions.size();
            }
        });

        return mView;
    }

    /**
     * Disables the whole RecyclerView while the user request is pending and re-enables it
     * afterwards.
     */
    private void setLoadingState(boolean enable) {
        if (enable) {
            mProgressIndicator.show();
        } else {
            mProgressIndicator.hide();
        }

        mRecyclerView.setEnabled(!enable);
    }

    private void showErrorMessage() {
        Toast.makeText(mActivity, R.string.profile_failure, Toast.LENGTH_LONG).show();
    }

    private void logout() {
        // After logout, a new ProfileFragment instance replaces the current fragment instead of
        // reusing it.
        mUserService.logout();
        ((MainActivity)mActivity).replaceFragment(ProfileFragment.newInstance());
    }

    /**
     * Maps the adapter's integer view types back to enum constants through a SparseArray that the
     * static block fills once; an unknown value yields null.
     */
    private enum ViewHolderType {
        PROFILE (0),
        ACTION (1);

        private int mValue;
        private static SparseArray<ViewHolderType> mMap = new SparseArray<>();

        static {
            for (ViewHolderType type : ViewHolderType.values()) {
                mMap.put(type.getValue(), type);
            }
        }

        ViewHolderType(int value) {
            mValue = value;
        }

        public static ViewHolderType valueOf(int value) {
            return mMap.get(value);
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Holds the info row's views, looked up once, and fills them from the app-level User model.
     */
    private static class InfoViewHolder extends RecyclerView.ViewHolder {

        private final Activity mActivity;
        private final UserHelper mUserHelper;
        private final TextView mNameTextView;
        private final TextView mUsernameTextView;
        private final ShapeableImageView mUserImageView;
        private final ImageView mBadgeImageView;
        private final TextView mPremiumTextView;

        InfoViewHolder(View view, Activity activity, UserHelper userHelper) {
            super(view);

            mActivity = activity;
            mUserHelper = userHelper;
            mNameTextView = view.findViewById(R.id.profile_name);
            mUsernameTextView = view.findViewById(R.id.profile_username);
            mUserImageView = view.findViewById(R.id.profile_image);
            mBadgeImageView = view.findViewById(R.id.profile_premium_badge);
            mPremiumTextView = view.findViewById(R.id.profile_premium_text);
        }

        void bind(ru.telrotix.app.models.User user) {
            mNameTextView.setText(user.getName());
            mUsernameTextView.setText(user.getUsername());
            Picasso.get().load(user.getFullUserImageUrl()).into(mUserImageView);

            // The premium border and badge appear when either the user record or the user helper
            // reports premium.
            if (user.isPremium() || mUserHelper.isPremium()) {
                mUserImageView.setStrokeWidthResource(R.dimen.premium_image_border_width);
                mBadgeImageView.setVisibility(View.VISIBLE);
            }

            // The premium-until text is set only when a description exists, and it is turned into
            // text using the activity as context.
            if (user.getPremiumUntilDescription() != null) {
                mPremiumTextView.setText(user.getPremiumUntilDescription().toString(mActivity));
            }
        }
    }

    /**
     * The values are zero-based indexes into the actions list of a local account; valueOf(int)
     * looks them up in a SparseArray and returns null for any other number.
     */
    private enum ActionType {
        PREMIUM_ACCESS(0),
        EDIT_PROFILE(1),
        CHANGE_PASSWORD(2),
        LOGOUT(3);

        private int mValue;
        private static SparseArray<ActionType> mMap = new SparseArray<>();

        static {
            for (ActionType type : ActionType.values()) {
                mMap.put(type.getValue(), type);
            }
        }

        ActionType(int value) {
            mValue = value;
        }

        public static ActionType valueOf(int value) {
            return mMap.get(value);
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Puts a label into the text1 view of Android's built-in simple_list_item_1 layout.
     */
    private static class ActionViewHolder extends RecyclerView.ViewHolder {

        private TextView mTextView;

        ActionViewHolder(View view) {
            super(view);

            mTextView = view.findViewById(android.R.id.text1);
        }

        void bind(String text) {
            mTextView.setText(text);
        }
    }
}
