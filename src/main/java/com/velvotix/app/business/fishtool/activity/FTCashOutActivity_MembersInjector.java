/*
 * Dagger member injector. injectMembers takes a live activity and writes one provider result into
 * its dataManager field. The static injectDataManager does the same write without the null check,
 * for code that injects this one field alone.
 */
package com.velvotix.app.business.fishtool.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected dataManager field on FTCashOutActivity from the given provider.
 */
public final class FTCashOutActivity_MembersInjector implements MembersInjector<FTCashOutActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public FTCashOutActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FTCashOutActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new FTCashOutActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FTCashOutActivity instance) {
    // The explicit check gives a clear message, where otherwise the field write would fail with a
    // bare NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(FTCashOutActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
