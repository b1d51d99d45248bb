/*
 * Wires the app's object graph by hand: a builder gathers one required ApplicationModule and seven
 * optional modules, then builds a component that turns their factory methods into providers. Most
 * providers are wrapped in DoubleCheck, so each component holds one shared instance of each
 * service, store, helper and network object, created on first request. The providers are set up in
 * a fixed order, because each one takes the providers it depends on as arguments when it is
 * created. The inject methods then copy those shared instances into the fields of activities,
 * fragments, view holders, listeners, stores and services passed in from outside.
 */
package ru.telrotix.app.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.DaggerApplication_MembersInjector;
import ru.telrotix.app.MainActivity;
import ru.telrotix.app.MainActivity_MembersInjector;
import ru.telrotix.app.analytics.VendorAnalytics;
import ru.telrotix.app.database.DatabaseHelper;
import ru.telrotix.app.database.DatabaseHelper_MembersInjector;
import ru.telrotix.app.fragments.BaseFragment;
import ru.telrotix.app.fragments.BaseFragment_MembersInjector;
import ru.telrotix.app.fragments.BillingDialogFragment;
import ru.telrotix.app.fragments.BillingDialogFragment_MembersInjector;
import ru.telrotix.app.fragments.ChangePasswordFragment;
import ru.telrotix.app.fragments.ChangePasswordFragment_MembersInjector;
import ru.telrotix.app.fragments.EditProfileFragment;
import ru.telrotix.app.fragments.EditProfileFragment_MembersInjector;
import ru.telrotix.app.fragments.FavouriteListFragment;
import ru.telrotix.app.fragments.FavouriteListFragment_MembersInjector;
import ru.telrotix.app.fragments.FilterListFragment;
import ru.telrotix.app.fragments.FilterListFragment_MembersInjector;
import ru.telrotix.app.fragments.LoginDialogFragment;
import ru.telrotix.app.fragments.ProfileFragment;
import ru.telrotix.app.fragments.ProfileFragment_MembersInjector;
import ru.telrotix.app.fragments.ReceiptDetailFragment;
import ru.telrotix.app.fragments.ReceiptDetailFragment_MembersInjector;
import ru.telrotix.app.fragments.ReceiptListFragment;
import ru.telrotix.app.fragments.ReceiptListFragment_MembersInjector;
import ru.telrotix.app.fragments.RegisterDialogFragment;
import ru.telrotix.app.fragments.RegisterDialogFragment_MembersInjector;
import ru.telrotix.app.fragments.RestorePasswordFragment;
import ru.telrotix.app.fragments.RestorePasswordFragment_MembersInjector;
import ru.telrotix.app.fragments.SearchListFragment;
import ru.telrotix.app.fragments.SearchListFragment_MembersInjector;
import ru.telrotix.app.fragments.SettingsListFragment;
import ru.telrotix.app.fragments.SettingsListFragment_MembersInjector;
import ru.telrotix.app.handlers.ReceiptNotificationOpenedHandler;
import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.app.helpers.UserHelper_MembersInjector;
import ru.telrotix.app.listeners.FavouriteClickListener;
import ru.telrotix.app.listeners.FavouriteClickListener_MembersInjector;
import ru.telrotix.app.listeners.LikeClickListener;
import ru.telrotix.app.listeners.LikeClickListener_MembersInjector;
import ru.telrotix.app.managers.InterstitialManager;
import ru.telrotix.app.managers.InterstitialManager_MembersInjector;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.managers.RewardedVideoManager;
import ru.telrotix.app.managers.RewardedVideoManager_MembersInjector;
import ru.telrotix.app.managers.impl.LoggingManagerImpl;
import ru.telrotix.app.managers.impl.LoggingManagerImpl_MembersInjector;
import ru.telrotix.app.models.Receipt;
import ru.telrotix.app.models.Receipt_MembersInjector;
import ru.telrotix.app.modules.AdvertisingModule;
import ru.telrotix.app.modules.AdvertisingModule_ProvidesAdsServiceFactory;
import ru.telrotix.app.modules.ApplicationModule;
import ru.telrotix.app.modules.ApplicationModule_ProvidesAppLinkServiceFactory;
import ru.telrotix.app.modules.ApplicationModule_ProvidesApplicationFactory;
import ru.telrotix.app.modules.ApplicationModule_ProvidesSharedPreferencesFactory;
import ru.telrotix.app.modules.ApplicationModule_ProvidesUserHelperFactory;
import ru.telrotix.app.modules.BillingModule;
import ru.telrotix.app.modules.BillingModule_ProvidesBillingServiceFactory;
import ru.telrotix.app.modules.BillingModule_ProvidesPurchaseProposeServiceFactory;
import ru.telrotix.app.modules.DatabaseModule;
import ru.telrotix.app.modules.DatabaseModule_ProvidesDatabaseHelperFactory;
import ru.telrotix.app.modules.DatabaseModule_ProvidesDatabaseServiceFactory;
import ru.telrotix.app.modules.DatabaseModule_ProvidesStoreServiceFactory;
import ru.telrotix.app.modules.LoggingModule;
import ru.telrotix.app.modules.LoggingModule_ProvidesLogManagerFactory;
import ru.telrotix.app.modules.LoggingModule_ProvidesVendorAnalyticsFactory;
import ru.telrotix.app.modules.NetworkModule;
import ru.telrotix.app.modules.NetworkModule_ProvidesCommentServiceFactory;
import ru.telrotix.app.modules.NetworkModule_ProvidesFeedServiceFactory;
import ru.telrotix.app.modules.NetworkModule_ProvidesGsonFactory;
import ru.telrotix.app.modules.NetworkModule_ProvidesOkHttpClientFactory;
import ru.telrotix.app.modules.NetworkModule_ProvidesRecipeServiceFactory;
import ru.telrotix.app.modules.NetworkModule_ProvidesRetrofitFactory;
import ru.telrotix.app.modules.NetworkModule_ProvidesServiceFactoryFactory;
import ru.telrotix.app.modules.NetworkModule_ProvidesSynchronizationServiceFactory;
import ru.telrotix.app.modules.NetworkModule_ProvidesUserServiceFactory;
import ru.telrotix.app.modules.ReviewModule;
import ru.telrotix.app.modules.ReviewModule_ProvidesReviewServiceFactory;
import ru.telrotix.app.modules.StoreModule;
import ru.telrotix.app.modules.StoreModule_ProvidesAdvertiseStoreFactory;
import ru.telrotix.app.modules.StoreModule_ProvidesCommentStoreFactory;
import ru.telrotix.app.modules.StoreModule_ProvidesFilterStoreFactory;
import ru.telrotix.app.modules.StoreModule_ProvidesReceiptStoreFactory;
import ru.telrotix.app.services.AdsService;
import ru.telrotix.app.services.AdsServiceImpl;
import ru.telrotix.app.services.AdsServiceImpl_MembersInjector;
import ru.telrotix.app.services.AppLinkService;
import ru.telrotix.app.services.AppLinkService_MembersInjector;
import ru.telrotix.app.services.BillingService;
import ru.telrotix.app.services.BillingServiceImpl;
import ru.telrotix.app.services.BillingServiceImpl_MembersInjector;
import ru.telrotix.app.services.DatabaseService;
import ru.telrotix.app.services.DatabaseService_MembersInjector;
import ru.telrotix.app.services.FeedService;
import ru.telrotix.app.services.PurchaseProposeService;
import ru.telrotix.app.services.PurchaseProposeService_MembersInjector;
import ru.telrotix.app.services.ReviewService;
import ru.telrotix.app.services.ReviewService_MembersInjector;
import ru.telrotix.app.services.StoreService;
import ru.telrotix.app.services.StoreService_MembersInjector;
import ru.telrotix.app.services.SynchronizationService;
import ru.telrotix.app.services.SynchronizationService_MembersInjector;
import ru.telrotix.app.stores.AdvertiseStore;
import ru.telrotix.app.stores.AdvertiseStore_MembersInjector;
import ru.telrotix.app.stores.CommentStore;
import ru.telrotix.app.stores.CommentStore_MembersInjector;
import ru.telrotix.app.stores.FilterStore;
import ru.telrotix.app.stores.FilterStore_MembersInjector;
import ru.telrotix.app.stores.ReceiptStore;
import ru.telrotix.app.stores.ReceiptStore_MembersInjector;
import ru.telrotix.app.viewholders.LoginViewHolder;
import ru.telrotix.app.viewholders.LoginViewHolder_MembersInjector;
import ru.telrotix.app.viewholders.ProfileViewHolder;
import ru.telrotix.app.viewholders.ProfileViewHolder_MembersInjector;
import ru.telrotix.app.viewholders.ReceiptViewHolder;
import ru.telrotix.app.viewholders.ReceiptViewHolder_MembersInjector;
import ru.telrotix.shared.di.LibraryContext;
import ru.telrotix.shared.service.CommentService;
import ru.telrotix.shared.service.RecipeService;
import ru.telrotix.shared.service.UserService;

/**
 * Entry point for creating the application component; callers get a Builder from builder(), pass
 * the modules, and call build().
 */
public final class DaggerApplicationComponent {
  /**
   * Private so no instance of this outer class exists; all work goes through the nested Builder
   * and the component it returns.
   */
  private DaggerApplicationComponent() {}

  /**
   * Returns a fresh Builder each time; builders share no state, so two builders produce two
   * independent components.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before the component is built. Only applicationModule must be
   * supplied; every other module has a default.
   */
  public static final class Builder {
    /**
     * Required module; stays null until applicationModule(...) is called, and build() refuses to
     * proceed while it is null.
     */
    private ApplicationModule applicationModule;

    /**
     * This and the other optional module fields start as null and are replaced by a default
     * instance in build() if no setter was called.
     */
    private BillingModule billingModule;

    private LoggingModule loggingModule;

    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    private StoreModule storeModule;

    private ReviewModule reviewModule;

    private AdvertisingModule advertisingModule;

    private Builder() {}

    /**
     * Rejects null at once through checkNotNull, which throws a NullPointerException, so a null
     * never reaches build(); a second call simply replaces the earlier module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Same contract as the other setters: a non-null module replaces the default that build()
     * would otherwise create.
     */
    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder loggingModule(LoggingModule loggingModule) {
      this.loggingModule = Preconditions.checkNotNull(loggingModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder storeModule(StoreModule storeModule) {
      this.storeModule = Preconditions.checkNotNull(storeModule);
      return this;
    }

    public Builder reviewModule(ReviewModule reviewModule) {
      this.reviewModule = Preconditions.checkNotNull(reviewModule);
      return this;
    }

    /**
     * Like the other optional setters, this lets a caller supply a custom AdvertisingModule;
     * passing null fails immediately rather than falling back to the default.
     */
    public Builder advertisingModule(AdvertisingModule advertisingModule) {
      this.advertisingModule = Preconditions.checkNotNull(advertisingModule);
      return this;
    }

    /**
     * Each call creates a new component whose providers cache their own instances, so two build()
     * calls give two separate graphs. The defaults created here are stored back into the builder
     * fields, so a second build() on the same builder reuses those module objects while still
     * caching fresh service instances.
     */
    public ApplicationComponent build() {
      // Fails with an IllegalStateException if applicationModule(...) was never called, since the
      // Application provider that nearly every other provider needs comes from this module.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      if (loggingModule == null) {
        this.loggingModule = new LoggingModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (storeModule == null) {
        this.storeModule = new StoreModule();
      }
      if (reviewModule == null) {
        this.reviewModule = new ReviewModule();
      }
      if (advertisingModule == null) {
        this.advertisingModule = new AdvertisingModule();
      }
      // Arguments are passed in the order the ApplicationComponentImpl constructor declares them;
      // at this point none of them can be null.
      return new ApplicationComponentImpl(applicationModule, billingModule, loggingModule, networkModule, databaseModule, storeModule, reviewModule, advertisingModule);
    }
  }

  /**
   * Holds one provider per bindable type and implements every inject method of
   * ApplicationComponent by pushing provider results into the target's fields.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Root provider: nearly every other factory receives it, so it must be assigned before any of
     * them is created.
     */
    private Provider<Application> providesApplicationProvider;

    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<Gson> providesGsonProvider;

    private Provider<Retrofit> providesRetrofitProvider;

    /**
     * Built from the ApplicationModule alone, without the Application provider, and shared by
     * AdvertiseStore, ReviewService, DatabaseHelper, PurchaseProposeService, CommentStore and
     * SynchronizationService.
     */
    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    /**
     * Shared UserService; besides being injected widely, it feeds the OkHttpClient provider, so
     * creating the HTTP client first creates this service.
     */
    private Provider<UserService> providesUserServiceProvider;

    private Provider<FeedService> providesFeedServiceProvider;

    private Provider<RecipeService> providesRecipeServiceProvider;

    private Provider<CommentService> providesCommentServiceProvider;

    /**
     * Cached SynchronizationService, handed out both eagerly (MainActivity) and lazily
     * (DaggerApplication).
     */
    private Provider<SynchronizationService> providesSynchronizationServiceProvider;

    private Provider<LoggingManager> providesLogManagerProvider;

    private Provider<DatabaseHelper> providesDatabaseHelperProvider;

    /**
     * Kept only so storeService() can call the StoreService factory method directly; no other
     * provider reads this field.
     */
    private final DatabaseModule databaseModule;

    /**
     * Cached LibraryContext from the network module; the user, comment and recipe service
     * providers are built on top of it.
     */
    private Provider<LibraryContext> providesServiceFactoryProvider;

    /**
     * The only provider here not wrapped in DoubleCheck, so each get() runs the module method
     * again and returns a new StoreService.
     */
    private Provider<StoreService> providesStoreServiceProvider;

    private Provider<DatabaseService> providesDatabaseServiceProvider;

    private Provider<ReceiptStore> providesReceiptStoreProvider;

    private Provider<FilterStore> providesFilterStoreProvider;

    private Provider<AdvertiseStore> providesAdvertiseStoreProvider;

    private Provider<CommentStore> providesCommentStoreProvider;

    private Provider<UserHelper> providesUserHelperProvider;

    private Provider<BillingService> providesBillingServiceProvider;

    private Provider<PurchaseProposeService> providesPurchaseProposeServiceProvider;

    private Provider<AppLinkService> providesAppLinkServiceProvider;

    private Provider<ReviewService> providesReviewServiceProvider;

    private Provider<AdsService> providesAdsServiceProvider;

    /**
     * Assigned in initialize2 rather than initialize, and read only when a LoggingManagerImpl is
     * injected.
     */
    private Provider<VendorAnalytics> providesVendorAnalyticsProvider;

    /**
     * Builds the whole provider table at construction time; no service object is created yet, only
     * the providers that will create them on demand.
     */
    private ApplicationComponentImpl(ApplicationModule applicationModuleParam,
        BillingModule billingModuleParam, LoggingModule loggingModuleParam,
        NetworkModule networkModuleParam, DatabaseModule databaseModuleParam,
        StoreModule storeModuleParam, ReviewModule reviewModuleParam,
        AdvertisingModule advertisingModuleParam) {

      // Stored before the initialize calls for use by storeService(); it is the same object passed
      // in as databaseModuleParam.
      this.databaseModule = databaseModuleParam;
      // initialize must run before initialize2, because the VendorAnalytics provider built there
      // takes providesApplicationProvider, which initialize assigns.
      initialize(applicationModuleParam, billingModuleParam, loggingModuleParam, networkModuleParam, databaseModuleParam, storeModuleParam, reviewModuleParam, advertisingModuleParam);
      initialize2(applicationModuleParam, billingModuleParam, loggingModuleParam, networkModuleParam, databaseModuleParam, storeModuleParam, reviewModuleParam, advertisingModuleParam);

    }

    /**
     * Calls the module's factory method directly instead of going through
     * providesStoreServiceProvider, so every call returns a new StoreService; the Application
     * argument is still the single cached one.
     */
    private StoreService storeService() {
      return DatabaseModule_ProvidesStoreServiceFactory.providesStoreService(databaseModule, providesApplicationProvider.get());
    }

    /**
     * Assigns providers in dependency order: each create(...) call receives the current value of
     * other provider fields, so a field read before its assignment would hand a null provider to
     * the factory and fail only later, on the first get().
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final BillingModule billingModuleParam, final LoggingModule loggingModuleParam,
        final NetworkModule networkModuleParam, final DatabaseModule databaseModuleParam,
        final StoreModule storeModuleParam, final ReviewModule reviewModuleParam,
        final AdvertisingModule advertisingModuleParam) {

      // DoubleCheck makes get() return one cached Application for the life of this component, even
      // when many providers request it.
      this.providesApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(applicationModuleParam));

      // Depends only on the Application provider; the object is created on the first get() or
      // Lazy.get(), not here.
      this.providesSynchronizationServiceProvider = DoubleCheck.provider(NetworkModule_ProvidesSynchronizationServiceFactory.create(networkModuleParam, providesApplicationProvider));

      // Left unscoped: two get() calls on this provider yield two different StoreService objects.
      this.providesStoreServiceProvider = DatabaseModule_ProvidesStoreServiceFactory.create(databaseModuleParam, providesApplicationProvider);

      this.providesUserHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserHelperFactory.create(applicationModuleParam, providesApplicationProvider));

      this.providesReviewServiceProvider = DoubleCheck.provider(ReviewModule_ProvidesReviewServiceFactory.create(reviewModuleParam, providesApplicationProvider));

      this.providesLogManagerProvider = DoubleCheck.provider(LoggingModule_ProvidesLogManagerFactory.create(loggingModuleParam, providesApplicationProvider));

      this.providesReceiptStoreProvider = DoubleCheck.provider(StoreModule_ProvidesReceiptStoreFactory.create(storeModuleParam, providesApplicationProvider));

      this.providesBillingServiceProvider = DoubleCheck.provider(BillingModule_ProvidesBillingServiceFactory.create(billingModuleParam, providesApplicationProvider));

      this.providesAppLinkServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesAppLinkServiceFactory.create(applicationModuleParam, providesApplicationProvider));

      // Must come before the user, comment and recipe service providers, which are given this
      // field as their dependency.
      this.providesServiceFactoryProvider = DoubleCheck.provider(NetworkModule_ProvidesServiceFactoryFactory.create(networkModuleParam, providesApplicationProvider));

      // Assigned before the OkHttpClient provider on the lines below, which takes this provider as
      // its input.
      this.providesUserServiceProvider = DoubleCheck.provider(NetworkModule_ProvidesUserServiceFactory.create(networkModuleParam, providesServiceFactoryProvider));

      this.providesAdsServiceProvider = DoubleCheck.provider(AdvertisingModule_ProvidesAdsServiceFactory.create(advertisingModuleParam, providesApplicationProvider));

      this.providesDatabaseHelperProvider = DoubleCheck.provider(DatabaseModule_ProvidesDatabaseHelperFactory.create(databaseModuleParam, providesApplicationProvider));

      this.providesFilterStoreProvider = DoubleCheck.provider(StoreModule_ProvidesFilterStoreFactory.create(storeModuleParam, providesApplicationProvider));

      this.providesAdvertiseStoreProvider = DoubleCheck.provider(StoreModule_ProvidesAdvertiseStoreFactory.create(storeModuleParam, providesApplicationProvider));

      this.providesCommentStoreProvider = DoubleCheck.provider(StoreModule_ProvidesCommentStoreFactory.create(storeModuleParam, providesApplicationProvider));

      this.providesPurchaseProposeServiceProvider = DoubleCheck.provider(BillingModule_ProvidesPurchaseProposeServiceFactory.create(billingModuleParam, providesApplicationProvider));

      this.providesCommentServiceProvider = DoubleCheck.provider(NetworkModule_ProvidesCommentServiceFactory.create(networkModuleParam, providesServiceFactoryProvider));

      this.providesRecipeServiceProvider = DoubleCheck.provider(NetworkModule_ProvidesRecipeServiceFactory.create(networkModuleParam, providesServiceFactoryProvider));

      this.providesDatabaseServiceProvider = DoubleCheck.provider(DatabaseModule_ProvidesDatabaseServiceFactory.create(databaseModuleParam, providesApplicationProvider));

      // Needs only the module, so its position in this sequence is free; it could move without
      // breaking another provider.
      this.providesSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidesSharedPreferencesFactory.create(applicationModuleParam));

      // Takes the UserService provider, so the first HTTP client request also builds UserService,
      // LibraryContext and Application if they do not exist yet.
      this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(networkModuleParam, providesUserServiceProvider));

      this.providesGsonProvider = DoubleCheck.provider(NetworkModule_ProvidesGsonFactory.create(networkModuleParam));

      // Both the OkHttpClient and Gson providers must already be assigned, as Retrofit is built
      // from them.
      this.providesRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitFactory.create(networkModuleParam, providesOkHttpClientProvider, providesGsonProvider));

      // End of the network chain. Example: the first get() here builds Retrofit, which builds
      // OkHttpClient and Gson; OkHttpClient builds UserService, which builds LibraryContext, which
      // builds Application. Each later get() returns the cached FeedService without touching the
      // chain.
      this.providesFeedServiceProvider = DoubleCheck.provider(NetworkModule_ProvidesFeedServiceFactory.create(networkModuleParam, providesRetrofitProvider));
    }

    /**
     * Second initialization stage, holding only the VendorAnalytics provider; it relies on
     * providesApplicationProvider already being set by initialize.
     */
    private void initialize2(final ApplicationModule applicationModuleParam,
        final BillingModule billingModuleParam, final LoggingModule loggingModuleParam,
        final NetworkModule networkModuleParam, final DatabaseModule databaseModuleParam,
        final StoreModule storeModuleParam, final ReviewModule reviewModuleParam,
        final AdvertisingModule advertisingModuleParam) {

      // Cached like the others; a LoggingManagerImpl receives this instance only through
      // inject(LoggingManagerImpl).
      this.providesVendorAnalyticsProvider = DoubleCheck.provider(LoggingModule_ProvidesVendorAnalyticsFactory.create(loggingModuleParam, providesApplicationProvider));
    }

    /**
     * Each public inject overload forwards to a private injectX helper that sets the target's
     * fields; the helper's return value is discarded here.
     */
    @Override
    public void inject(DaggerApplication daggerApplication) {
      injectDaggerApplication(daggerApplication);
    }

    @Override
    public void inject(BillingDialogFragment billingDialogFragment) {
      injectBillingDialogFragment(billingDialogFragment);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(DatabaseService databaseService) {
      injectDatabaseService(databaseService);
    }

    @Override
    public void inject(FilterStore filterStore) {
      injectFilterStore(filterStore);
    }

    @Override
    public void inject(ReceiptStore receiptStore) {
      injectReceiptStore(receiptStore);
    }

    @Override
    public void inject(ReceiptListFragment receiptListFragment) {
      injectReceiptListFragment(receiptListFragment);
    }

    /**
     * A Receipt model object receives the shared FilterStore, the same instance that fragments and
     * SynchronizationService get.
     */
    @Override
    public void inject(Receipt receipt) {
      injectReceipt(receipt);
    }

    @Override
    public void inject(ReceiptDetailFragment receiptDetailFragment) {
      injectReceiptDetailFragment(receiptDetailFragment);
    }

    @Override
    public void inject(FilterListFragment filterListFragment) {
      injectFilterListFragment(filterListFragment);
    }

    @Override
    public void inject(SearchListFragment searchListFragment) {
      injectSearchListFragment(searchListFragment);
    }

    @Override
    public void inject(FavouriteListFragment favouriteListFragment) {
      injectFavouriteListFragment(favouriteListFragment);
    }

    @Override
    public void inject(RegisterDialogFragment registerDialogFragment) {
      injectRegisterDialogFragment(registerDialogFragment);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    @Override
    public void inject(ChangePasswordFragment changePasswordFragment) {
      injectChangePasswordFragment(changePasswordFragment);
    }

    @Override
    public void inject(RestorePasswordFragment restorePasswordFragment) {
      injectRestorePasswordFragment(restorePasswordFragment);
    }

    /**
     * Empty body: a LoginDialogFragment passed here is returned with its fields untouched, since
     * no provider is called.
     */
    @Override
    public void inject(LoginDialogFragment loginDialogFragment) {
    }

    @Override
    public void inject(EditProfileFragment editProfileFragment) {
      injectEditProfileFragment(editProfileFragment);
    }

    @Override
    public void inject(ReceiptViewHolder receiptViewHolder) {
      injectReceiptViewHolder(receiptViewHolder);
    }

    @Override
    public void inject(LikeClickListener likeClickListener) {
      injectLikeClickListener(likeClickListener);
    }

    @Override
    public void inject(StoreService storeService) {
      injectStoreService(storeService);
    }

    @Override
    public void inject(SettingsListFragment settingsListFragment) {
      injectSettingsListFragment(settingsListFragment);
    }

    @Override
    public void inject(AdvertiseStore advertiseStore) {
      injectAdvertiseStore(advertiseStore);
    }

    @Override
    public void inject(ReviewService reviewService) {
      injectReviewService(reviewService);
    }

    @Override
    public void inject(FavouriteClickListener favouriteClickListener) {
      injectFavouriteClickListener(favouriteClickListener);
    }

    @Override
    public void inject(BillingServiceImpl billingServiceImpl) {
      injectBillingServiceImpl(billingServiceImpl);
    }

    /**
     * Empty body, like the LoginDialogFragment overload: the handler passes through without any
     * field being set.
     */
    @Override
    public void inject(ReceiptNotificationOpenedHandler receiptNotificationOpenedHandler) {
    }

    @Override
    public void inject(DatabaseHelper databaseHelper) {
      injectDatabaseHelper(databaseHelper);
    }

    /**
     * Sets only the logging manager; subclasses with their own overloads get this same field plus
     * their own dependencies.
     */
    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    @Override
    public void inject(PurchaseProposeService purchaseProposeService) {
      injectPurchaseProposeService(purchaseProposeService);
    }

    @Override
    public void inject(LoginViewHolder loginViewHolder) {
      injectLoginViewHolder(loginViewHolder);
    }

    @Override
    public void inject(ProfileViewHolder profileViewHolder) {
      injectProfileViewHolder(profileViewHolder);
    }

    @Override
    public void inject(AppLinkService appLinkService) {
      injectAppLinkService(appLinkService);
    }

    @Override
    public void inject(SynchronizationService synchronizationService) {
      injectSynchronizationService(synchronizationService);
    }

    @Override
    public void inject(LoggingManagerImpl loggingManagerImpl) {
      injectLoggingManagerImpl(loggingManagerImpl);
    }

    @Override
    public void inject(InterstitialManager interstitialManager) {
      injectInterstitialManager(interstitialManager);
    }

    @Override
    public void inject(RewardedVideoManager rewardedVideoManager) {
      injectRewardedVideoManager(rewardedVideoManager);
    }

    @Override
    public void inject(AdsServiceImpl adsServiceImpl) {
      injectAdsServiceImpl(adsServiceImpl);
    }

    @Override
    public void inject(CommentStore commentStore) {
      injectCommentStore(commentStore);
    }

    @Override
    public void inject(UserHelper userHelper) {
      injectUserHelper(userHelper);
    }

    /**
     * Hands over Lazy wrappers, so none of the three services is created until the application
     * first calls get() on them. For the scoped providers the Lazy yields the component-wide
     * instance; for the unscoped StoreService provider the Lazy holds the first instance it
     * creates, separate from the one MainActivity receives.
     */
    private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
      DaggerApplication_MembersInjector.injectMSynchronizationService(instance, DoubleCheck.lazy(providesSynchronizationServiceProvider));
      DaggerApplication_MembersInjector.injectMStoreService(instance, DoubleCheck.lazy(providesStoreServiceProvider));
      DaggerApplication_MembersInjector.injectMUserHelper(instance, DoubleCheck.lazy(providesUserHelperProvider));
      return instance;
    }

    /**
     * Uses the fragment's own logging-manager injector, not BaseFragment's; all five values are
     * the component's cached singletons.
     */
    private BillingDialogFragment injectBillingDialogFragment(BillingDialogFragment instance) {
      BillingDialogFragment_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      BillingDialogFragment_MembersInjector.injectMBillingService(instance, providesBillingServiceProvider.get());
      BillingDialogFragment_MembersInjector.injectMAdsService(instance, providesAdsServiceProvider.get());
      BillingDialogFragment_MembersInjector.injectMReceiptStore(instance, providesReceiptStoreProvider.get());
      BillingDialogFragment_MembersInjector.injectMAdvertiseStore(instance, providesAdvertiseStoreProvider.get());
      return instance;
    }

    /**
     * Resolves every dependency eagerly, so injecting MainActivity forces creation of UserService
     * (and through it LibraryContext) and the other services on the spot, unless already cached.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMReviewService(instance, providesReviewServiceProvider.get());
      MainActivity_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      MainActivity_MembersInjector.injectMReceiptStore(instance, providesReceiptStoreProvider.get());
      MainActivity_MembersInjector.injectMBillingService(instance, providesBillingServiceProvider.get());
      MainActivity_MembersInjector.injectMAppLinkService(instance, providesAppLinkServiceProvider.get());
      MainActivity_MembersInjector.injectMUserService(instance, providesUserServiceProvider.get());
      MainActivity_MembersInjector.injectMAdsService(instance, providesAdsServiceProvider.get());
      // Gets a brand-new StoreService from storeService() on every injection, not a shared
      // instance and not the one inside DaggerApplication's Lazy.
      MainActivity_MembersInjector.injectMStoreService(instance, storeService());
      MainActivity_MembersInjector.injectMSynchronizationService(instance, providesSynchronizationServiceProvider.get());
      return instance;
    }

    /**
     * Injecting the same DatabaseService twice sets the field twice to the same cached
     * DatabaseHelper.
     */
    private DatabaseService injectDatabaseService(DatabaseService instance) {
      DatabaseService_MembersInjector.injectMDatabaseHelper(instance, providesDatabaseHelperProvider.get());
      return instance;
    }

    /**
     * FilterStore and ReceiptStore receive the one shared LoggingManager, the same object every
     * fragment and service here logs through.
     */
    private FilterStore injectFilterStore(FilterStore instance) {
      FilterStore_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      return instance;
    }

    private ReceiptStore injectReceiptStore(ReceiptStore instance) {
      ReceiptStore_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      return instance;
    }

    /**
     * The BaseFragment injector runs first to fill the inherited logging field, then the subclass
     * fields follow; this pattern repeats in every fragment helper that extends BaseFragment.
     */
    private ReceiptListFragment injectReceiptListFragment(ReceiptListFragment instance) {
      BaseFragment_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      ReceiptListFragment_MembersInjector.injectMReceiptStore(instance, providesReceiptStoreProvider.get());
      ReceiptListFragment_MembersInjector.injectMFilterStore(instance, providesFilterStoreProvider.get());
      ReceiptListFragment_MembersInjector.injectMAdvertiseStore(instance, providesAdvertiseStoreProvider.get());
      ReceiptListFragment_MembersInjector.injectMUserHelper(instance, providesUserHelperProvider.get());
      return instance;
    }

    private Receipt injectReceipt(Receipt instance) {
      Receipt_MembersInjector.injectMFilterStore(instance, providesFilterStoreProvider.get());
      return instance;
    }

    /**
     * Largest fragment injection, pulling nine cached values; requesting the user, comment and
     * purchase-propose services here creates them if this is their first use.
     */
    private ReceiptDetailFragment injectReceiptDetailFragment(ReceiptDetailFragment instance) {
      BaseFragment_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      ReceiptDetailFragment_MembersInjector.injectMReceiptStore(instance, providesReceiptStoreProvider.get());
      ReceiptDetailFragment_MembersInjector.injectMAdvertiseStore(instance, providesAdvertiseStoreProvider.get());
      ReceiptDetailFragment_MembersInjector.injectMCommentStore(instance, providesCommentStoreProvider.get());
      ReceiptDetailFragment_MembersInjector.injectMAdsService(instance, providesAdsServiceProvider.get());
      ReceiptDetailFragment_MembersInjector.injectMUserHelper(instance, providesUserHelperProvider.get());
      ReceiptDetailFragment_MembersInjector.injectMPurchaseProposeService(instance, providesPurchaseProposeServiceProvider.get());
      ReceiptDetailFragment_MembersInjector.injectMUserService(instance, providesUserServiceProvider.get());
      ReceiptDetailFragment_MembersInjector.injectMCommentService(instance, providesCommentServiceProvider.get());
      return instance;
    }

    /**
     * FilterListFragment shares the FilterStore and ReceiptStore instances with
     * ReceiptListFragment, so changes made through one fragment are seen through the other.
     */
    private FilterListFragment injectFilterListFragment(FilterListFragment instance) {
      BaseFragment_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      FilterListFragment_MembersInjector.injectMFilterStore(instance, providesFilterStoreProvider.get());
      FilterListFragment_MembersInjector.injectMReceiptStore(instance, providesReceiptStoreProvider.get());
      return instance;
    }

    /**
     * Gets the shared ReceiptStore and UserHelper; the same two cached objects go to
     * FavouriteListFragment below.
     */
    private SearchListFragment injectSearchListFragment(SearchListFragment instance) {
      BaseFragment_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      SearchListFragment_MembersInjector.injectMReceiptStore(instance, providesReceiptStoreProvider.get());
      SearchListFragment_MembersInjector.injectMUserHelper(instance, providesUserHelperProvider.get());
      return instance;
    }

    private FavouriteListFragment injectFavouriteListFragment(FavouriteListFragment instance) {
      BaseFragment_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      FavouriteListFragment_MembersInjector.injectMReceiptStore(instance, providesReceiptStoreProvider.get());
      FavouriteListFragment_MembersInjector.injectMUserHelper(instance, providesUserHelperProvider.get());
      return instance;
    }

    /**
     * Dialog fragment with its own logging injector rather than BaseFragment's; gets the shared
     * UserService used by the profile and password fragments.
     */
    private RegisterDialogFragment injectRegisterDialogFragment(RegisterDialogFragment instance) {
      RegisterDialogFragment_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      RegisterDialogFragment_MembersInjector.injectMUserService(instance, providesUserServiceProvider.get());
      return instance;
    }

    /**
     * ProfileFragment, ChangePasswordFragment, RestorePasswordFragment and EditProfileFragment all
     * receive the same two cached objects: logging manager and UserService.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      ProfileFragment_MembersInjector.injectMUserService(instance, providesUserServiceProvider.get());
      return instance;
    }

    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      BaseFragment_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      ChangePasswordFragment_MembersInjector.injectMUserService(instance, providesUserServiceProvider.get());
      return instance;
    }

    private RestorePasswordFragment injectRestorePasswordFragment(RestorePasswordFragment instance) {
      BaseFragment_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      RestorePasswordFragment_MembersInjector.injectMUserService(instance, providesUserServiceProvider.get());
      return instance;
    }

    private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
      BaseFragment_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      EditProfileFragment_MembersInjector.injectMUserService(instance, providesUserServiceProvider.get());
      return instance;
    }

    /**
     * A view holder may be injected many times as views are bound; each call only reassigns the
     * same cached UserHelper.
     */
    private ReceiptViewHolder injectReceiptViewHolder(ReceiptViewHolder instance) {
      ReceiptViewHolder_MembersInjector.injectMUserHelper(instance, providesUserHelperProvider.get());
      return instance;
    }

    /**
     * Requesting RecipeService here builds LibraryContext first if no other consumer has done so
     * yet.
     */
    private LikeClickListener injectLikeClickListener(LikeClickListener instance) {
      LikeClickListener_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      LikeClickListener_MembersInjector.injectMRecipeService(instance, providesRecipeServiceProvider.get());
      return instance;
    }

    /**
     * Fills a StoreService handed in from outside with cached collaborators; instances returned by
     * storeService() are not passed through this method by the shown code.
     */
    private StoreService injectStoreService(StoreService instance) {
      StoreService_MembersInjector.injectMDatabaseService(instance, providesDatabaseServiceProvider.get());
      StoreService_MembersInjector.injectMSynchronizationService(instance, providesSynchronizationServiceProvider.get());
      StoreService_MembersInjector.injectMReceiptStore(instance, providesReceiptStoreProvider.get());
      StoreService_MembersInjector.injectMCommentStore(instance, providesCommentStoreProvider.get());
      StoreService_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      return instance;
    }

    /**
     * Gets the shared BillingService, the same instance MainActivity and BillingDialogFragment
     * hold.
     */
    private SettingsListFragment injectSettingsListFragment(SettingsListFragment instance) {
      BaseFragment_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      SettingsListFragment_MembersInjector.injectMBillingService(instance, providesBillingServiceProvider.get());
      return instance;
    }

    /**
     * Mixes SharedPreferences, UserService and UserHelper, so the first injection may create all
     * three if nothing else has requested them.
     */
    private AdvertiseStore injectAdvertiseStore(AdvertiseStore instance) {
      AdvertiseStore_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      AdvertiseStore_MembersInjector.injectMSharedPreferences(instance, providesSharedPreferencesProvider.get());
      AdvertiseStore_MembersInjector.injectMUserService(instance, providesUserServiceProvider.get());
      AdvertiseStore_MembersInjector.injectMUserHelper(instance, providesUserHelperProvider.get());
      return instance;
    }

    /**
     * Needs only SharedPreferences, the one provider that does not depend on the Application
     * provider.
     */
    private ReviewService injectReviewService(ReviewService instance) {
      ReviewService_MembersInjector.injectMSharedPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Shares the cached ReceiptStore with every fragment, so a favourite change made through the
     * listener is visible in the lists.
     */
    private FavouriteClickListener injectFavouriteClickListener(FavouriteClickListener instance) {
      FavouriteClickListener_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      FavouriteClickListener_MembersInjector.injectMReceiptStore(instance, providesReceiptStoreProvider.get());
      return instance;
    }

    /**
     * Only the logging manager is set; any BillingServiceImpl passed in, cached or not, gets the
     * same LoggingManager.
     */
    private BillingServiceImpl injectBillingServiceImpl(BillingServiceImpl instance) {
      BillingServiceImpl_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      return instance;
    }

    /**
     * Receives the cached SharedPreferences, the same object the stores and services below are
     * given.
     */
    private DatabaseHelper injectDatabaseHelper(DatabaseHelper instance) {
      DatabaseHelper_MembersInjector.injectMSharedPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Used when a plain BaseFragment is injected; subclass helpers repeat this call themselves
     * rather than calling this method.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      return instance;
    }

    /**
     * Both values are cached, so every injected PurchaseProposeService reads the same preferences
     * object and the same UserHelper.
     */
    private PurchaseProposeService injectPurchaseProposeService(PurchaseProposeService instance) {
      PurchaseProposeService_MembersInjector.injectMSharedPreferences(instance, providesSharedPreferencesProvider.get());
      PurchaseProposeService_MembersInjector.injectMUserHelper(instance, providesUserHelperProvider.get());
      return instance;
    }

    /**
     * Gets the same cached UserService as the other login and profile screens.
     */
    private LoginViewHolder injectLoginViewHolder(LoginViewHolder instance) {
      LoginViewHolder_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      LoginViewHolder_MembersInjector.injectMUserService(instance, providesUserServiceProvider.get());
      return instance;
    }

    /**
     * Like LoginViewHolder, may be injected repeatedly as views are bound; each pass writes the
     * same cached objects.
     */
    private ProfileViewHolder injectProfileViewHolder(ProfileViewHolder instance) {
      ProfileViewHolder_MembersInjector.injectMUserService(instance, providesUserServiceProvider.get());
      ProfileViewHolder_MembersInjector.injectMUserHelper(instance, providesUserHelperProvider.get());
      return instance;
    }

    /**
     * Four cached collaborators; the ReceiptStore is the one the fragments use.
     */
    private AppLinkService injectAppLinkService(AppLinkService instance) {
      AppLinkService_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      AppLinkService_MembersInjector.injectMReceiptStore(instance, providesReceiptStoreProvider.get());
      AppLinkService_MembersInjector.injectMUserService(instance, providesUserServiceProvider.get());
      AppLinkService_MembersInjector.injectMUserHelper(instance, providesUserHelperProvider.get());
      return instance;
    }

    /**
     * Widest service injection: eight cached values. Fetching FeedService here may build the whole
     * Retrofit, OkHttpClient and Gson chain on the first call.
     */
    private SynchronizationService injectSynchronizationService(SynchronizationService instance) {
      SynchronizationService_MembersInjector.injectMDatabaseService(instance, providesDatabaseServiceProvider.get());
      SynchronizationService_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      SynchronizationService_MembersInjector.injectMFilterStore(instance, providesFilterStoreProvider.get());
      SynchronizationService_MembersInjector.injectMReceiptStore(instance, providesReceiptStoreProvider.get());
      SynchronizationService_MembersInjector.injectMAdvertiseStore(instance, providesAdvertiseStoreProvider.get());
      SynchronizationService_MembersInjector.injectMCommentStore(instance, providesCommentStoreProvider.get());
      SynchronizationService_MembersInjector.injectMSharedPreferences(instance, providesSharedPreferencesProvider.get());
      SynchronizationService_MembersInjector.injectMFeedService(instance, providesFeedServiceProvider.get());
      return instance;
    }

    /**
     * The only consumer of the VendorAnalytics provider, which initialize2 assigns.
     */
    private LoggingManagerImpl injectLoggingManagerImpl(LoggingManagerImpl instance) {
      LoggingManagerImpl_MembersInjector.injectMVendorAnalytics(instance, providesVendorAnalyticsProvider.get());
      return instance;
    }

    /**
     * InterstitialManager and RewardedVideoManager each get only the shared LoggingManager.
     */
    private InterstitialManager injectInterstitialManager(InterstitialManager instance) {
      InterstitialManager_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      return instance;
    }

    private RewardedVideoManager injectRewardedVideoManager(RewardedVideoManager instance) {
      RewardedVideoManager_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      return instance;
    }

    /**
     * Gets the shared LoggingManager and UserService, the same instances the fragments hold.
     */
    private AdsServiceImpl injectAdsServiceImpl(AdsServiceImpl instance) {
      AdsServiceImpl_MembersInjector.injectMLoggingManager(instance, providesLogManagerProvider.get());
      AdsServiceImpl_MembersInjector.injectMUserService(instance, providesUserServiceProvider.get());
      return instance;
    }

    /**
     * Needs only SharedPreferences; no network or database provider is touched.
     */
    private CommentStore injectCommentStore(CommentStore instance) {
      CommentStore_MembersInjector.injectMSharedPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Gets UserService and BillingService, the same cached instances MainActivity receives.
     */
    private UserHelper injectUserHelper(UserHelper instance) {
      UserHelper_MembersInjector.injectMUserService(instance, providesUserServiceProvider.get());
      UserHelper_MembersInjector.injectMBillingService(instance, providesBillingServiceProvider.get());
      return instance;
    }
  }
}
