/*
 * Dagger module that builds the billing service and the purchase-propose service from the
 * Application. Both are @Singleton, so one component shares a single instance of each.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

import ru.telrotix.app.services.BillingService;
import ru.telrotix.app.services.BillingServiceImpl;
import ru.telrotix.app.services.PurchaseProposeService;

@dagger.Module
public class BillingModule {

    /**
     * Binds the BillingService interface to BillingServiceImpl.
     */
    @Provides
    @Singleton
    BillingService providesBillingService(Application application) {
        return new BillingServiceImpl(application);
    }

    @Provides
    @Singleton
    PurchaseProposeService providesPurchaseProposeService(Application application) {
        return new PurchaseProposeService(application);
    }
}
