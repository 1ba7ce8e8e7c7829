/*
 * Fills FTAccountActivity's dataManager field from a Provider. injectMembers rejects a null
 * activity with a NullPointerException, while the static injectDataManager makes the same
 * assignment without that check.
 */
package com.velvotix.app.business.fishtool.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTAccountActivity_MembersInjector implements MembersInjector<FTAccountActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public FTAccountActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert only runs when assertions are enabled, so a null provider otherwise fails later,
    // at get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FTAccountActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new FTAccountActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FTAccountActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; whether it returns a shared instance depends on how the
    // provider is scoped.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(FTAccountActivity instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
