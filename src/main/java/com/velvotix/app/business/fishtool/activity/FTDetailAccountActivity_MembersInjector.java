package com.velvotix.app.business.fishtool.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mDataManager on the account detail page from the provider.
 */
public final class FTDetailAccountActivity_MembersInjector implements MembersInjector<FTDetailAccountActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public FTDetailAccountActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    // This is checked only when assertions are enabled.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<FTDetailAccountActivity> create(Provider<DataManager> mDataManagerProvider) {  
      return new FTDetailAccountActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(FTDetailAccountActivity instance) {
    // A null activity is rejected with a clear exception before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * This static path assigns directly and does no null check on the instance.
   */
  public static void injectMDataManager(FTDetailAccountActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
