/*
 * Fills ProfileFragment's injected fields from Dagger providers. It sets the logging manager
 * through BaseFragment's injector, then the user service.
 */
package ru.telrotix.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.shared.service.UserService;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
    private final Provider<UserService> mUserServiceProvider;

    private final Provider<LoggingManager> mLoggingManagerProvider;

    /**
     * The parameter order (logging, user service) differs from the field declaration order;
     * callers must follow the parameter order.
     */
    public ProfileFragment_MembersInjector(Provider<LoggingManager> loggingManagerProvider, Provider<UserService> userServiceProvider) {
        this.mLoggingManagerProvider = loggingManagerProvider;
        this.mUserServiceProvider = userServiceProvider;
    }

    public static MembersInjector<ProfileFragment> create(Provider<LoggingManager> loggingManagerProvider, Provider<UserService> userServiceProvider) {
        return new ProfileFragment_MembersInjector(loggingManagerProvider, userServiceProvider);
    }

    @Override
    public void injectMembers(ProfileFragment instance) {
        // mLoggingManager belongs to BaseFragment, so it is set through that class's own static
        // injector.
        BaseFragment_MembersInjector.injectMLoggingManager(instance, mLoggingManagerProvider.get());
        injectMUserService(instance, mUserServiceProvider.get());
    }

    public static void injectMUserService(ProfileFragment instance, UserService mUserService) {
        instance.mUserService = mUserService;
    }
}
