/*
 * Gives a DetailAccountActivity its DataManager from a Provider kept since construction.
 * injectMembers throws NullPointerException on a null activity, then assigns provider.get(),
 * asking the provider again on each call. injectMDataManager does the same assignment with a
 * caller-supplied provider and no null check. The constructor's assert only checks the provider
 * when JVM assertions are on.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailAccountActivity_MembersInjector implements MembersInjector<DetailAccountActivity> {  private final Provider<DataManager> mDataManagerProvider;

  public DetailAccountActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<DetailAccountActivity> create(Provider<DataManager> mDataManagerProvider) {  
      return new DetailAccountActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(DetailAccountActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(DetailAccountActivity instance, Provider<DataManager> mDataManagerProvider) {  
    instance.mDataManager = mDataManagerProvider.get();
  }
}
