/*
 * Fills the activity's dataManager field from a Provider. injectMembers takes one value from the
 * provider on each call and throws NullPointerException for a null activity rather than writing
 * into it.
 */
package com.velvotix.app.business.fishtool.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTSelelctPicActivity_MembersInjector implements MembersInjector<FTSelelctPicActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public FTSelelctPicActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FTSelelctPicActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new FTSelelctPicActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FTSelelctPicActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check on the activity.
   */
  public static void injectDataManager(FTSelelctPicActivity instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
