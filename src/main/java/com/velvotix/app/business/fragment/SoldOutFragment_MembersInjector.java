/*
 * Copies a DataManager from a stored Provider into SoldOutFragment's dataManager field, which
 * SoldOutFragment hands to its ShoppingPresenter right after requesting injection in onCreateView.
 * injectMembers checks the target for null first; the static injectDataManager has no such check
 * and uses the provider given to it.
 */
package com.velvotix.app.business.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoldOutFragment_MembersInjector implements MembersInjector<SoldOutFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public SoldOutFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // This check runs only when Java assertions are enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SoldOutFragment> create(Provider<DataManager> dataManagerProvider) {
    return new SoldOutFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SoldOutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      SoldOutFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
