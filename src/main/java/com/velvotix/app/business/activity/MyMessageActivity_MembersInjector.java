/*
 * Assigns MyMessageActivity's package-visible mDataManager field from a Provider of DataManager,
 * calling get() on each injection.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMessageActivity_MembersInjector implements MembersInjector<MyMessageActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public MyMessageActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MyMessageActivity> create(Provider<DataManager> mDataManagerProvider) {  
      return new MyMessageActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(MyMessageActivity instance) {
    // A null target fails with a NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Static form of the same assignment for a given provider; unlike injectMembers it does not
   * check the instance for null first.
   */
  public static void injectMDataManager(MyMessageActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
