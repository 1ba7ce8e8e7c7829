/*
 * Puts a DataManager from its Provider into a fragment's dataManager field. The constructor keeps
 * the provider, create builds an instance, and injectMembers reads a value from the provider on
 * each call.
 */
package com.velvotix.app.business.fishtool.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTQuickLoginFragment_MembersInjector
    implements MembersInjector<FTQuickLoginFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public FTQuickLoginFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // This check runs only when assertions are enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FTQuickLoginFragment> create(
      Provider<DataManager> dataManagerProvider) {
    return new FTQuickLoginFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FTQuickLoginFragment instance) {
    // A null fragment fails fast with an explicit message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      FTQuickLoginFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
