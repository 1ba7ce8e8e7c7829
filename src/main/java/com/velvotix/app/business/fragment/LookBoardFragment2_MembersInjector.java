/*
 * Sets the DataManager field on a LookBoardFragment2 from the provider given at construction.
 * injectMembers rejects a null instance with NullPointerException; injectMDataManager assigns
 * without that check. Each call asks the provider again, so whether instances share one
 * DataManager depends on that provider's binding.
 */
package com.velvotix.app.business.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookBoardFragment2_MembersInjector implements MembersInjector<LookBoardFragment2> {
  private final Provider<DataManager> mDataManagerProvider;

  public LookBoardFragment2_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<LookBoardFragment2> create(
      Provider<DataManager> mDataManagerProvider) {
    return new LookBoardFragment2_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(LookBoardFragment2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(
      LookBoardFragment2 instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
