/*
 * Builds DataManager directly through its constructor, fetching SharedPreferences and ApiService
 * from their providers on every get. Each call therefore yields a new instance unless scoping is
 * applied around this factory.
 */
package com.velvotix.app.business.dagger2;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<ApiService> userApiServiceProvider;

  public DataManager_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ApiService> userApiServiceProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert userApiServiceProvider != null;
    this.userApiServiceProvider = userApiServiceProvider;
  }

  @Override
  public DataManager get() {
    // No null check is needed here, unlike in the module-backed factories, because a constructor
    // call can never yield null.
    return new DataManager(preferencesProvider.get(), userApiServiceProvider.get());
  }

  public static Factory<DataManager> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ApiService> userApiServiceProvider) {
    return new DataManager_Factory(preferencesProvider, userApiServiceProvider);
  }
}
