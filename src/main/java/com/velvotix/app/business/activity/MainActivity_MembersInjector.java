/*
 * Assigns MainActivity's package-visible dataManager field from a Provider of DataManager, calling
 * get() on each injection.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public MainActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new MainActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails with a NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Static form of the same assignment for a given provider; unlike injectMembers it does not
   * check the instance for null first.
   */
  public static void injectDataManager(MainActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
