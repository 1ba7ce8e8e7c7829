/*
 * Injects the DataManager that SaleFragment holds as a field, taking it from a Provider kept since
 * construction. create is a static shortcut for the constructor, and injectDataManager assigns
 * from a provider given with each call.
 */
package com.velvotix.app.business.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleFragment_MembersInjector implements MembersInjector<SaleFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public SaleFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SaleFragment> create(Provider<DataManager> dataManagerProvider) {
    return new SaleFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SaleFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on each injection, so whether fragments share one DataManager depends
    // on the provider.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      SaleFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
