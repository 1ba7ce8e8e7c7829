/*
 * Dagger members injector for CashOutActivity: injectMembers fills the dataManager field from the
 * provider it was built with, and injectDataManager does the same with a provider passed in.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected dataManager field on CashOutActivity from the given provider.
 */
public final class CashOutActivity_MembersInjector implements MembersInjector<CashOutActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public CashOutActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // Only checked when assertions are enabled; otherwise a null provider fails later, at
    // injection.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<CashOutActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new CashOutActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(CashOutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so the provider's scope decides whether instances are
    // shared.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(CashOutActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
