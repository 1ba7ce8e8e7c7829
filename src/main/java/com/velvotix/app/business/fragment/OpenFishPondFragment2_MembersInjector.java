/*
 * Sets the injected DataManager on an OpenFishPondFragment2 by taking a fresh value from the
 * provider. The component calls it from the fragment's onCreate.
 */
package com.velvotix.app.business.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenFishPondFragment2_MembersInjector implements MembersInjector<OpenFishPondFragment2> {
  private final Provider<DataManager> dataManagerProvider;

  public OpenFishPondFragment2_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider fails later, in
    // get.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<OpenFishPondFragment2> create(Provider<DataManager> dataManagerProvider) {  
      return new OpenFishPondFragment2_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(OpenFishPondFragment2 instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Static form that skips the null check on the instance.
   */
  public static void injectDataManager(OpenFishPondFragment2 instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
