/*
 * Fills the mDataManager field of an OrderActivity2 with a DataManager from the Provider kept
 * since construction. Built through create or the constructor, it is applied to each activity
 * through injectMembers; the static injectMDataManager sets the same field from a provider given
 * on each call.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderActivity2_MembersInjector implements MembersInjector<OrderActivity2> {
  private final Provider<DataManager> mDataManagerProvider;

  public OrderActivity2_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<OrderActivity2> create(Provider<DataManager> mDataManagerProvider) {  
      return new OrderActivity2_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(OrderActivity2 instance) {  
    // A null activity is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(OrderActivity2 instance, Provider<DataManager> mDataManagerProvider) {  
    instance.mDataManager = mDataManagerProvider.get();
  }
}
