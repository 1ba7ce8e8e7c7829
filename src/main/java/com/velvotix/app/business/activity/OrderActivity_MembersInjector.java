package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for OrderActivity: injectMembers sets mDataManager from the provider
 * given at construction and throws on a null activity, while injectMDataManager sets it from a
 * provider passed in.
 */
public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public OrderActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    // Only checked when assertions are enabled.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<OrderActivity> create(Provider<DataManager> mDataManagerProvider) {  
      return new OrderActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does not check the activity for null.
   */
  public static void injectMDataManager(OrderActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
