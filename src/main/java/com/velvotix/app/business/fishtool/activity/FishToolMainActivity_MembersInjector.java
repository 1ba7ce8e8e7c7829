/*
 * Sets the dataManager field of a FishToolMainActivity from a Provider under Dagger's
 * MembersInjector contract. Each injection calls get() once, so the provider's scope decides
 * whether instances are shared. The constructor asserts the provider is not null, and
 * injectMembers throws NullPointerException for a null target. The static injectDataManager makes
 * the same assignment without that check.
 */
package com.velvotix.app.business.fishtool.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishToolMainActivity_MembersInjector implements MembersInjector<FishToolMainActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public FishToolMainActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FishToolMainActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new FishToolMainActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FishToolMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      FishToolMainActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
