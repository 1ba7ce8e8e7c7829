/*
 * Gives a SendCouponActivity its DataManager for Dagger. The injector keeps one Provider, and each
 * injectMembers call writes provider.get() into the activity's dataManager field. The static
 * injectDataManager does the same write without checking the activity for null.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCouponActivity_MembersInjector implements MembersInjector<SendCouponActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public SendCouponActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert only runs when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails at the first get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SendCouponActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new SendCouponActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SendCouponActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(SendCouponActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
