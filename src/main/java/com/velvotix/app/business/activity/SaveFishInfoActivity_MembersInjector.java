/*
 * Gives SaveFishInfoActivity its DataManager for Dagger. The constructor keeps one provider, and
 * create wraps the constructor. injectMembers rejects a null activity and then writes a fresh
 * provider result to dataManager on each call. injectDataManager is the static form without the
 * null check.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected dataManager field on SaveFishInfoActivity from the given provider.
 */
public final class SaveFishInfoActivity_MembersInjector implements MembersInjector<SaveFishInfoActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public SaveFishInfoActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // Checked only when Java assertions are enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SaveFishInfoActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new SaveFishInfoActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SaveFishInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(SaveFishInfoActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
