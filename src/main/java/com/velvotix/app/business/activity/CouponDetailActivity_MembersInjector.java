/*
 * Sets CouponDetailActivity's mDataManager from a DataManager Provider, either through an instance
 * built by create or through the static injectMDataManager.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponDetailActivity_MembersInjector implements MembersInjector<CouponDetailActivity> {
  private final Provider<DataManager> mDataManagerProvider;
  public CouponDetailActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CouponDetailActivity> create(Provider<DataManager> mDataManagerProvider) {  
      return new CouponDetailActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CouponDetailActivity instance) {  
    // A null activity fails here with a NullPointerException, while injectMDataManager has no such
    // check. Each call asks the provider again, so whether the same instance comes back depends on
    // the provider's scope.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(CouponDetailActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
