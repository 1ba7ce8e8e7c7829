/*
 * Assigns SheetFragment's dataManager field from a Provider kept since construction.
 * getSheetPermission calls that field, so it must be set before the fragment resumes.
 */
package com.velvotix.app.business.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SheetFragment_MembersInjector implements MembersInjector<SheetFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public SheetFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SheetFragment> create(Provider<DataManager> dataManagerProvider) {
    return new SheetFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SheetFragment instance) {
    // Rejects a null fragment with an explicit message before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      SheetFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
