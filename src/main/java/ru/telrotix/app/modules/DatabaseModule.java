/*
 * Dagger module that builds the database service, the store service and the database helper from
 * the Application. Only the service and the helper are @Singleton.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

import ru.telrotix.app.database.DatabaseHelper;
import ru.telrotix.app.services.DatabaseService;
import ru.telrotix.app.services.StoreService;

@dagger.Module
public class DatabaseModule {

    @Provides
    @Singleton
    DatabaseService providesDatabaseService(Application application) {
        return new DatabaseService(application);
    }

    @Provides
    StoreService providesStoreService(Application application) {
        return new StoreService(application);
    }

    @Provides
    @Singleton
    DatabaseHelper providesDatabaseHelper(Application application) {
        return new DatabaseHelper(application);
    }
}
