/*
 * Fills the activity's mDataManager field from a Provider. injectMembers takes one value from the
 * provider per call and throws NullPointerException for a null activity rather than writing into
 * it.
 */
package com.velvotix.app.business.fishtool.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTStaffActivity_MembersInjector implements MembersInjector<FTStaffActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public FTStaffActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<FTStaffActivity> create(Provider<DataManager> mDataManagerProvider) {  
      return new FTStaffActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(FTStaffActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check on the activity.
   */
  public static void injectMDataManager(FTStaffActivity instance, Provider<DataManager> mDataManagerProvider) {  
    instance.mDataManager = mDataManagerProvider.get();
  }
}
