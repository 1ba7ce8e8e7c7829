/*
 * Fills the mDataManager field of an OpenCouponActivity with a DataManager taken from the Provider
 * kept since construction. A caller builds it through create or the constructor, then calls
 * injectMembers once per activity; the static injectMDataManager sets the same field from a
 * provider passed on each call.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenCouponActivity_MembersInjector implements MembersInjector<OpenCouponActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public OpenCouponActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<OpenCouponActivity> create(Provider<DataManager> mDataManagerProvider) {  
      return new OpenCouponActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(OpenCouponActivity instance) {  
    // A null activity is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(OpenCouponActivity instance, Provider<DataManager> mDataManagerProvider) {  
    instance.mDataManager = mDataManagerProvider.get();
  }
}
