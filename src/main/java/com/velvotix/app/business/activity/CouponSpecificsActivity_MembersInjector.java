/*
 * Gives a CouponSpecificsActivity its DataManager from a Provider held since construction.
 * injectMembers throws NullPointerException for a null activity and otherwise assigns
 * provider.get(), so the provider is consulted on every injection. injectMDataManager makes the
 * same assignment from a provider passed per call, without the null check.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponSpecificsActivity_MembersInjector implements MembersInjector<CouponSpecificsActivity> {  private final Provider<DataManager> mDataManagerProvider;

  public CouponSpecificsActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    // The assert only runs when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CouponSpecificsActivity> create(Provider<DataManager> mDataManagerProvider) {  
      return new CouponSpecificsActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CouponSpecificsActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(CouponSpecificsActivity instance, Provider<DataManager> mDataManagerProvider) {  
    instance.mDataManager = mDataManagerProvider.get();
  }
}
