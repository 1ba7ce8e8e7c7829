/*
 * Fills AdvertisementActivity's dataManager field from a Provider. create wraps a provider in a
 * new injector. injectMembers rejects a null activity with NullPointerException and otherwise
 * assigns a DataManager from the provider. injectDataManager makes the same assignment statically,
 * without the null check.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertisementActivity_MembersInjector implements MembersInjector<AdvertisementActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public AdvertisementActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AdvertisementActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new AdvertisementActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(AdvertisementActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get once, so whether activities share one DataManager depends on the
    // provider.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(AdvertisementActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
