/*
 * Fills the mDataManager field of FTPrivilegesActivity from a Provider. create and the constructor
 * store the provider. injectMembers rejects a null activity and then assigns provider.get(), while
 * injectMDataManager makes the same assignment without the null check.
 */
package com.velvotix.app.business.fishtool.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTPrivilegesActivity_MembersInjector implements MembersInjector<FTPrivilegesActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public FTPrivilegesActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<FTPrivilegesActivity> create(Provider<DataManager> mDataManagerProvider) {  
      return new FTPrivilegesActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(FTPrivilegesActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one DataManager depends on
    // the provider.
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(FTPrivilegesActivity instance, Provider<DataManager> mDataManagerProvider) {  
    instance.mDataManager = mDataManagerProvider.get();
  }
}
