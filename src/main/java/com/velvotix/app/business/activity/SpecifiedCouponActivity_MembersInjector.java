/*
 * Gives a SpecifiedCouponActivity its DataManager for Dagger. The injector stores a Provider once,
 * and injectMembers copies provider.get() into the activity's dataManager field after a null
 * check. The static injectDataManager performs the same assignment for a given provider.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecifiedCouponActivity_MembersInjector implements MembersInjector<SpecifiedCouponActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public SpecifiedCouponActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SpecifiedCouponActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new SpecifiedCouponActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SpecifiedCouponActivity instance) {  
    // The explicit check gives a descriptive message before the provider is touched, so get() is
    // never called for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(SpecifiedCouponActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
