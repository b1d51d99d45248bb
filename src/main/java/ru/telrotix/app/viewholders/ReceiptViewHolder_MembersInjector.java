/*
 * Sets a ReceiptViewHolder's UserHelper from a provider held since construction. injectMembers
 * takes one value per call and passes it to the static setter. The setter writes the field
 * directly, so that field must stay visible within this package.
 */
package ru.telrotix.app.viewholders;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.helpers.UserHelper;

public final class ReceiptViewHolder_MembersInjector implements MembersInjector<ReceiptViewHolder> {
  private final Provider<UserHelper> mUserHelperProvider;

  public ReceiptViewHolder_MembersInjector(Provider<UserHelper> mUserHelperProvider) {
    this.mUserHelperProvider = mUserHelperProvider;
  }

  public static MembersInjector<ReceiptViewHolder> create(Provider<UserHelper> mUserHelperProvider) {
    return new ReceiptViewHolder_MembersInjector(mUserHelperProvider);
  }

  @Override
  public void injectMembers(ReceiptViewHolder instance) {
    injectMUserHelper(instance, mUserHelperProvider.get());
  }

  public static void injectMUserHelper(ReceiptViewHolder instance, UserHelper mUserHelper) {
    instance.mUserHelper = mUserHelper;
  }
}
