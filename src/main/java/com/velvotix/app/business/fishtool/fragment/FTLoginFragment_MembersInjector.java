/*
 * Sets FTLoginFragment.dataManager from a DataManager provider, calling get() on every injection.
 */
package com.velvotix.app.business.fishtool.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTLoginFragment_MembersInjector implements MembersInjector<FTLoginFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public FTLoginFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert runs only when assertions are enabled. Otherwise a null provider surfaces at the
    // first get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FTLoginFragment> create(Provider<DataManager> dataManagerProvider) {  
    return new FTLoginFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FTLoginFragment instance) {  
    // A null target fails here with a clear message rather than on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  
  }

  /**
   * Sets this one field directly. Unlike injectMembers it does no null check, so a null instance
   * throws on the assignment.
   */
  public static void injectDataManager(FTLoginFragment instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
