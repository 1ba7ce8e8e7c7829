/*
 * Sets the dataManager field of a FishDetailActivity from a Provider. The instance form keeps the
 * Provider from construction and rejects a null target. The static injectDataManager takes the
 * Provider as an argument and writes the field directly.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishDetailActivity_MembersInjector implements MembersInjector<FishDetailActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public FishDetailActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FishDetailActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new FishDetailActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FishDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() happens on every injection; sharing depends on the Provider's scope.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(FishDetailActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
