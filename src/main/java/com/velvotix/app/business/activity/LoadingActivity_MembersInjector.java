/*
 * Fills LoadingActivity's dataManager field from a provider kept since construction. injectMembers
 * rejects a null activity and calls the provider each time. The static injectDataManager does the
 * same assignment without the null check.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public LoadingActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<LoadingActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new LoadingActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(LoadingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(LoadingActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
