/*
 * Sets the dataManager field of a CloseFishPondFragment from a javax.inject Provider, following
 * Dagger's MembersInjector contract. injectMembers rejects a null instance with a
 * NullPointerException, while the static injectDataManager assigns without that check; both ask
 * the provider for a value at call time.
 */
package com.velvotix.app.business.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloseFishPondFragment_MembersInjector implements MembersInjector<CloseFishPondFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public CloseFishPondFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert is evaluated only when the JVM runs with assertions enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<CloseFishPondFragment> create(Provider<DataManager> dataManagerProvider) {  
      return new CloseFishPondFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(CloseFishPondFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(CloseFishPondFragment instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
