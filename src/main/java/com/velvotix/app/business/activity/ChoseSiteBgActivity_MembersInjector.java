/*
 * Fills ChoseSiteBgActivity.mDataManager from a Dagger Provider. injectMembers throws on a null
 * activity and otherwise calls get() on the provider each time it runs. The static
 * injectMDataManager assigns the same field but skips the null check. The assert in the
 * constructor checks the provider only when assertions are enabled.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoseSiteBgActivity_MembersInjector
    implements MembersInjector<ChoseSiteBgActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public ChoseSiteBgActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ChoseSiteBgActivity> create(
      Provider<DataManager> mDataManagerProvider) {
    return new ChoseSiteBgActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(ChoseSiteBgActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(
      ChoseSiteBgActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
