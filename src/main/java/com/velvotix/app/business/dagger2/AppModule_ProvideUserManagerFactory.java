/*
 * Supplies the DataManager binding declared in AppModule. On each get it pulls SharedPreferences
 * and ApiService from their providers and passes them to provideUserManager.
 */
package com.velvotix.app.business.dagger2;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserManagerFactory implements Factory<DataManager> {
  private final AppModule module;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<ApiService> serviceProvider;

  public AppModule_ProvideUserManagerFactory(
      AppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ApiService> serviceProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DataManager get() {
    // Preferences are fetched before the service, because Java evaluates arguments left to right.
    // A null return from provideUserManager throws NullPointerException with the message below
    // instead of reaching injected fields.
    return Preconditions.checkNotNull(
        module.provideUserManager(preferencesProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataManager> create(
      AppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ApiService> serviceProvider) {
    return new AppModule_ProvideUserManagerFactory(module, preferencesProvider, serviceProvider);
  }
}
