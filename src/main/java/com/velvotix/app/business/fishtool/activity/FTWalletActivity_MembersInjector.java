/*
 * Fills FTWalletActivity's package-visible mDataManager field from a Dagger Provider, and calls
 * get on that Provider once for each injection.
 */
package com.velvotix.app.business.fishtool.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTWalletActivity_MembersInjector implements MembersInjector<FTWalletActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public FTWalletActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    // Takes effect only when the JVM runs with assertions on.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<FTWalletActivity> create(Provider<DataManager> mDataManagerProvider) {  
      return new FTWalletActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(FTWalletActivity instance) {  
    // A null instance is rejected with an explicit message rather than a bare field access
    // failure.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * The same assignment with a caller-given provider, without the null check.
   */
  public static void injectMDataManager(FTWalletActivity instance, Provider<DataManager> mDataManagerProvider) {  
    instance.mDataManager = mDataManagerProvider.get();
  }
}
