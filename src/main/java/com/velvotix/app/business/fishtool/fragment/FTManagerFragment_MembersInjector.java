/*
 * Fills FTManagerFragment's package-visible mDataManager field from a Provider, which is how the
 * inject call in onCreateView supplies the fragment's data source.
 */
package com.velvotix.app.business.fishtool.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTManagerFragment_MembersInjector implements MembersInjector<FTManagerFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  public FTManagerFragment_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<FTManagerFragment> create(Provider<DataManager> mDataManagerProvider) {
    return new FTManagerFragment_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(FTManagerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Does the same assignment for a given instance, without the null check.
   */
  public static void injectMDataManager(FTManagerFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
