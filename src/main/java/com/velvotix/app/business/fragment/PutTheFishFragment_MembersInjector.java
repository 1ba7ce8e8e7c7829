/*
 * Fills the dataManager field of a PutTheFishFragment from a Provider. create wraps the provider,
 * and each injectMembers call asks it for a value, so whether fragments share one DataManager
 * depends on the provider's scoping.
 */
package com.velvotix.app.business.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PutTheFishFragment_MembersInjector implements MembersInjector<PutTheFishFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public PutTheFishFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<PutTheFishFragment> create(Provider<DataManager> dataManagerProvider) {  
      return new PutTheFishFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(PutTheFishFragment instance) {  
    // A null target is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }
  
  /**
   * Static variant with its own provider and no null check.
   */
  public static void injectDataManager(PutTheFishFragment instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
