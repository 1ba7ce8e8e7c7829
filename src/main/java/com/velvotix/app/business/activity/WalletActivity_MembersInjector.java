/*
 * Fills the wallet activity's data manager field from a held provider, taking one instance from it
 * on each injection.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletActivity_MembersInjector implements MembersInjector<WalletActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public WalletActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails at the first injection.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<WalletActivity> create(Provider<DataManager> mDataManagerProvider) {  
      return new WalletActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    // A null activity fails at once with an explicit message, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Static variant that takes the provider per call and skips the null check on the activity.
   */
  public static void injectMDataManager(WalletActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
