/*
 * Dagger members injector that sets SelelctPicActivity2's dataManager from a provider, either
 * through an instance or through the static helper.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected dataManager field of SelelctPicActivity2 from the provider; each call asks the
 * provider again.
 */
public final class SelelctPicActivity2_MembersInjector implements MembersInjector<SelelctPicActivity2> {
  private final Provider<DataManager> dataManagerProvider;

  public SelelctPicActivity2_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider fails at the
    // first get instead.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SelelctPicActivity2> create(Provider<DataManager> dataManagerProvider) {
    // Wraps the provider in a new injector; no instance is cached here.
    return new SelelctPicActivity2_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SelelctPicActivity2 instance) {
    // A null instance is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Static variant with no null check on the instance.
   */
  public static void injectDataManager(SelelctPicActivity2 instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
