/*
 * Fills the dataManager field of SaveFishInfoDetailActivity from a provider, either through an
 * injector instance or through the static helper.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected dataManager field on SaveFishInfoDetailActivity from the given provider.
 */
public final class SaveFishInfoDetailActivity_MembersInjector implements MembersInjector<SaveFishInfoDetailActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public SaveFishInfoDetailActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert runs only when assertions are enabled. Otherwise a null provider surfaces at the
    // first get.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SaveFishInfoDetailActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new SaveFishInfoDetailActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SaveFishInfoDetailActivity instance) {
    // A null activity is rejected before the provider is asked; the static injectDataManager makes
    // no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether activities share one DataManager depends on
    // its binding.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(SaveFishInfoDetailActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
