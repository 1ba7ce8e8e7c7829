/*
 * Sets the DataManager field of a CouponActivity from a Provider. create wraps the provider, and
 * injectMembers rejects a null activity with NullPointerException before assigning provider.get().
 * The static injectMDataManager makes the same assignment without the null check.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponActivity_MembersInjector implements MembersInjector<CouponActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public CouponActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    // The assert runs only when the JVM has assertions enabled.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CouponActivity> create(Provider<DataManager> mDataManagerProvider) {
      return new CouponActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(CouponActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
