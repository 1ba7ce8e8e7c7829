/*
 * Wraps one module method as a Dagger Factory. get() obtains Retrofit from its provider, lets the
 * module create the service from it, and throws rather than return null.
 */
package com.velvotix.app.business.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the ApiService from AppModule.provideUserApiService, using the Retrofit binding.
 */
public final class AppModule_ProvideUserApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideUserApiServiceFactory(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    // The asserts run only when JVM assertions are enabled. With them off, a null argument shows
    // up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(
        module.provideUserApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideUserApiServiceFactory(module, retrofitProvider);
  }
}
