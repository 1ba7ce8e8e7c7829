/*
 * Sets the fragment's mDataManager field from a Provider. The constructor and create wrap the
 * provider. injectMembers rejects a null fragment with a NullPointerException, then assigns the
 * result of provider.get() on each call. injectMDataManager makes the same assignment from a
 * provider passed in, without the null check.
 */
package com.velvotix.app.business.fishtool.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTGatheringFragment_MembersInjector implements MembersInjector<FTGatheringFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  public FTGatheringFragment_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<FTGatheringFragment> create(Provider<DataManager> mDataManagerProvider) {
      return new FTGatheringFragment_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(FTGatheringFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(FTGatheringFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
