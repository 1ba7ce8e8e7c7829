/*
 * Gives a StaffActivity its DataManager for Dagger. The injector keeps one Provider, and
 * injectMembers rejects a null activity and then assigns provider.get() to the activity's
 * mDataManager field. The static injectMDataManager does the same assignment without the null
 * check.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StaffActivity_MembersInjector implements MembersInjector<StaffActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public StaffActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<StaffActivity> create(Provider<DataManager> mDataManagerProvider) {  
      return new StaffActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(StaffActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Named after the mDataManager field; a null instance here fails on the field write rather than
   * with the descriptive message.
   */
  public static void injectMDataManager(StaffActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
