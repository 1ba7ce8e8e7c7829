/*
 * Injects the DataManager into FishPoolActivity's dataManager field. FishPoolActivity does not
 * call this injector itself: it goes through ComponentHolder's app component in onCreate.
 * injectMembers rejects a null activity, while injectDataManager writes the field using a Provider
 * passed in.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishPoolActivity_MembersInjector implements MembersInjector<FishPoolActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public FishPoolActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FishPoolActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new FishPoolActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FishPoolActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the value initData later gives to FishPoolPresenter, so it must be set before
    // initData runs.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(FishPoolActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
