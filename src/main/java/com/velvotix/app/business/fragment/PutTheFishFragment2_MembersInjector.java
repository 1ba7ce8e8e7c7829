/*
 * Fills the dataManager field of a PutTheFishFragment2 from a Provider. create wraps the provider,
 * and injectMembers asks it for a value on each call, so the provider's scoping decides whether
 * instances share one DataManager.
 */
package com.velvotix.app.business.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PutTheFishFragment2_MembersInjector implements MembersInjector<PutTheFishFragment2> {
  private final Provider<DataManager> dataManagerProvider;

  public PutTheFishFragment2_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<PutTheFishFragment2> create(Provider<DataManager> dataManagerProvider) {  
      return new PutTheFishFragment2_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(PutTheFishFragment2 instance) {  
    // A null target fails with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }
  
  /**
   * Static variant that takes its own provider and has no null check.
   */
  public static void injectDataManager(PutTheFishFragment2 instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
