/*
 * Sets the @Inject field dataManager of an FTCashRunningActivity from a Provider<DataManager>, as
 * a Dagger MembersInjector does. Each injection calls get() again, so whether activities share one
 * DataManager depends on the provider.
 */
package com.velvotix.app.business.fishtool.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTCashRunningActivity_MembersInjector implements MembersInjector<FTCashRunningActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public FTCashRunningActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails on the first injection.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FTCashRunningActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new FTCashRunningActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FTCashRunningActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this method does not check instance for null; a null instance fails on
   * the field write.
   */
  public static void injectDataManager(FTCashRunningActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
