/*
 * Fills the dataManager field of a QuickLoginFragment from a Provider of DataManager. Callers
 * build the injector with create or the constructor, which keeps one provider, then call
 * injectMembers for each fragment; injectDataManager makes the same assignment from a provider
 * passed in, without an injector instance.
 */
package com.velvotix.app.business.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickLoginFragment_MembersInjector implements MembersInjector<QuickLoginFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public QuickLoginFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<QuickLoginFragment> create(
      Provider<DataManager> dataManagerProvider) {
    return new QuickLoginFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(QuickLoginFragment instance) {
    // A null fragment fails here with a message, rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      QuickLoginFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
