/*
 * Declares the Dagger component for the app: a single interface, scoped as a singleton, whose
 * bindings come from the eight listed modules. Each inject method fills the @Inject fields of an
 * instance the caller already holds, rather than creating it. DatabaseHelper, for one, passes
 * itself from its constructor through the application's getApplicationComponent().
 */
package ru.telrotix.app.components;

import dagger.Component;

import javax.inject.Singleton;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.MainActivity;
import ru.telrotix.app.database.DatabaseHelper;
import ru.telrotix.app.fragments.BaseFragment;
import ru.telrotix.app.fragments.BillingDialogFragment;
import ru.telrotix.app.fragments.ChangePasswordFragment;
import ru.telrotix.app.fragments.EditProfileFragment;
import ru.telrotix.app.fragments.FavouriteListFragment;
import ru.telrotix.app.fragments.FilterListFragment;
import ru.telrotix.app.fragments.LoginDialogFragment;
import ru.telrotix.app.fragments.ProfileFragment;
import ru.telrotix.app.fragments.ReceiptDetailFragment;
import ru.telrotix.app.fragments.ReceiptListFragment;
import ru.telrotix.app.fragments.RegisterDialogFragment;
import ru.telrotix.app.fragments.RestorePasswordFragment;
import ru.telrotix.app.fragments.SearchListFragment;
import ru.telrotix.app.fragments.SettingsListFragment;
import ru.telrotix.app.handlers.ReceiptNotificationOpenedHandler;
import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.app.listeners.FavouriteClickListener;
import ru.telrotix.app.listeners.LikeClickListener;
import ru.telrotix.app.managers.InterstitialManager;
import ru.telrotix.app.managers.RewardedVideoManager;
import ru.telrotix.app.managers.impl.LoggingManagerImpl;
import ru.telrotix.app.models.Receipt;
import ru.telrotix.app.modules.AdvertisingModule;
import ru.telrotix.app.modules.ApplicationModule;
import ru.telrotix.app.modules.BillingModule;
import ru.telrotix.app.modules.DatabaseModule;
import ru.telrotix.app.modules.LoggingModule;
import ru.telrotix.app.modules.NetworkModule;
import ru.telrotix.app.modules.ReviewModule;
import ru.telrotix.app.modules.StoreModule;
import ru.telrotix.app.services.AdsServiceImpl;
import ru.telrotix.app.services.AppLinkService;
import ru.telrotix.app.services.BillingServiceImpl;
import ru.telrotix.app.services.DatabaseService;
import ru.telrotix.app.services.PurchaseProposeService;
import ru.telrotix.app.services.ReviewService;
import ru.telrotix.app.services.StoreService;
import ru.telrotix.app.services.SynchronizationService;
import ru.telrotix.app.stores.AdvertiseStore;
import ru.telrotix.app.stores.CommentStore;
import ru.telrotix.app.stores.FilterStore;
import ru.telrotix.app.stores.ReceiptStore;
import ru.telrotix.app.viewholders.LoginViewHolder;
import ru.telrotix.app.viewholders.ProfileViewHolder;
import ru.telrotix.app.viewholders.ReceiptViewHolder;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        BillingModule.class,
        LoggingModule.class,
        NetworkModule.class,
        DatabaseModule.class,
        StoreModule.class,
        ReviewModule.class,
        AdvertisingModule.class
})
public interface ApplicationComponent {
    // Members injection goes by the declared parameter type: @Inject fields of that type and its
    // supertypes are filled, while fields declared only in a subclass are not.
    void inject(DaggerApplication app);
    void inject(MainActivity activity);
    void inject(DatabaseHelper databaseHelper);
    // Overloads are chosen at compile time from the static type, so inject(this) written inside
    // BaseFragment uses this method even for a subclass and fills only BaseFragment's fields;
    // subclasses with @Inject fields of their own need the specific overloads below.
    void inject(BaseFragment fragment);
    void inject(BillingDialogFragment fragment);
    void inject(ChangePasswordFragment fragment);
    void inject(EditProfileFragment fragment);
    void inject(FavouriteListFragment fragment);
    void inject(FilterListFragment fragment);
    void inject(LoginDialogFragment fragment);
    void inject(ProfileFragment fragment);
    void inject(ReceiptDetailFragment fragment);
    void inject(ReceiptListFragment fragment);
    void inject(RegisterDialogFragment fragment);
    void inject(RestorePasswordFragment fragment);
    void inject(SearchListFragment fragment);
    void inject(SettingsListFragment fragment);
    void inject(ReceiptNotificationOpenedHandler handler);
    void inject(UserHelper userHelper);
    void inject(FavouriteClickListener clickListener);
    void inject(LikeClickListener clickListener);
    void inject(LoggingManagerImpl manager);
    void inject(InterstitialManager manager);
    void inject(RewardedVideoManager manager);
    // Receipt is a model object, so its fields are filled only where the code that creates or
    // loads an instance calls this method.
    void inject(Receipt receipt);
    void inject(AdsServiceImpl service);
    void inject(AppLinkService service);
    void inject(BillingServiceImpl service);
    void inject(DatabaseService service);
    void inject(PurchaseProposeService service);
    void inject(ReviewService service);
    void inject(StoreService service);
    void inject(SynchronizationService service);
    void inject(AdvertiseStore store);
    void inject(CommentStore store);
    void inject(FilterStore store);
    void inject(ReceiptStore store);
    void inject(LoginViewHolder viewHolder);
    void inject(ProfileViewHolder viewHolder);
    // A new class with @Inject fields needs an overload here for its exact type; otherwise its
    // inject call either fails to compile or falls to a supertype's overload and leaves its own
    // fields null.
    void inject(ReceiptViewHolder viewHolder);
}
