/*
 * Fills CashRunningActivity.dataManager from a Dagger Provider. injectMembers rejects a null
 * activity, then calls get() on the provider once per injection. The static injectDataManager
 * makes the same assignment without the null check. The constructor's assert runs only when
 * assertions are enabled.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashRunningActivity_MembersInjector
    implements MembersInjector<CashRunningActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public CashRunningActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<CashRunningActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new CashRunningActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(CashRunningActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      CashRunningActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
