/*
 * Sets the injected DataManager on an OpenFishPondFragment from a provider. create builds the
 * injector and injectMembers assigns the field.
 */
package com.velvotix.app.business.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenFishPondFragment_MembersInjector implements MembersInjector<OpenFishPondFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public OpenFishPondFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert is active only when assertions are enabled, so a null provider may only fail
    // later, when get is called.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<OpenFishPondFragment> create(Provider<DataManager> dataManagerProvider) {  
      return new OpenFishPondFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(OpenFishPondFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Static helper that assigns the field without the null check used in injectMembers.
   */
  public static void injectDataManager(OpenFishPondFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
