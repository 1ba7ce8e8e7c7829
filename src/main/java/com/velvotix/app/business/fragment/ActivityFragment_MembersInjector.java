/*
 * Supplies ActivityFragment with its DataManager. injectMembers rejects a null instance, then sets
 * the dataManager field from the provider. The static injectDataManager makes the same assignment
 * without the null check. The provider is stored once and queried on each injection, so whether
 * instances share one DataManager depends on how it is bound.
 */
package com.velvotix.app.business.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityFragment_MembersInjector implements MembersInjector<ActivityFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public ActivityFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ActivityFragment> create(Provider<DataManager> dataManagerProvider) {  
      return new ActivityFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ActivityFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(ActivityFragment instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
