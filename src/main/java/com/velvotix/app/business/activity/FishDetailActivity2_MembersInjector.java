/*
 * Gives a FishDetailActivity2 its DataManager from the Provider held since construction. The
 * constructor and create build the injector. injectMembers checks the target for null and then
 * assigns, while the static injectDataManager uses a Provider passed in on each call.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishDetailActivity2_MembersInjector implements MembersInjector<FishDetailActivity2> {
  private final Provider<DataManager> dataManagerProvider;

  public FishDetailActivity2_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FishDetailActivity2> create(Provider<DataManager> dataManagerProvider) {  
      return new FishDetailActivity2_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FishDetailActivity2 instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the Provider again, so whether activities share one DataManager depends on
    // how that Provider is scoped.
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null check, so a null instance fails on the field write
   * with a NullPointerException.
   */
  public static void injectDataManager(FishDetailActivity2 instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
