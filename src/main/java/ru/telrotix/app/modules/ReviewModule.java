/*
 * Binds ReviewService under @Singleton, built from the Application, so one component reuses a
 * single instance.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.telrotix.app.services.ReviewService;

@Module
public class ReviewModule {
    @Provides
    @Singleton
    ReviewService providesReviewService(final Application app) {
        return new ReviewService(app);
    }
}
