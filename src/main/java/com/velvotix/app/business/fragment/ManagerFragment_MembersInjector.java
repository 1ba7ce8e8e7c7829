/*
 * Fills ManagerFragment's mDataManager field from a Provider given at construction. injectMembers
 * rejects a null fragment, then writes the value of provider.get() into the field.
 */
package com.velvotix.app.business.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerFragment_MembersInjector implements MembersInjector<ManagerFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  public ManagerFragment_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ManagerFragment> create(Provider<DataManager> mDataManagerProvider) {  
    return new ManagerFragment_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(ManagerFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Static variant that takes the provider directly; it has no null check, so a null instance
   * fails on the field write.
   */
  public static void injectMDataManager(ManagerFragment instance, Provider<DataManager> mDataManagerProvider) {  
    instance.mDataManager = mDataManagerProvider.get();
  }
}
