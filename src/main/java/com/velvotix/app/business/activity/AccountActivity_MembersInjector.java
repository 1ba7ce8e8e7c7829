/*
 * Fills the dataManager field of an AccountActivity. Every call takes a value from the supplied
 * Provider, so whether activities share one DataManager depends on that provider.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public AccountActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AccountActivity> create(Provider<DataManager> dataManagerProvider) {
    return new AccountActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // A null instance fails at once with a NullPointerException instead of failing later inside
    // the activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Static form that sets only this one field without building an injector. Unlike injectMembers,
   * it does not check instance for null.
   */
  public static void injectDataManager(
      AccountActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
