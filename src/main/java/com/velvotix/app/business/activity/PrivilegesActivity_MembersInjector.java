/*
 * Supplies a PrivilegesActivity with its DataManager. The instance method and the static
 * injectMDataManager each take a value from the provider and assign it to the activity's
 * mDataManager field.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivilegesActivity_MembersInjector implements MembersInjector<PrivilegesActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public PrivilegesActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public void injectMembers(PrivilegesActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether activities share one DataManager depends on
    // how that provider is scoped.
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static MembersInjector<PrivilegesActivity> create(
      Provider<DataManager> mDataManagerProvider) {
    return new PrivilegesActivity_MembersInjector(mDataManagerProvider);
  }

  public static void injectMDataManager(
      PrivilegesActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
