/*
 * Wraps one module method as a Dagger Factory that has a single dependency from another provider.
 * Each get() resolves the Interceptor first and then passes it to the module, so every call builds
 * a new client and nothing here keeps one.
 */
package com.velvotix.app.business.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient from AppModule.provideOkHttpClient, using the Interceptor binding.
 */
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;
  /**
   * This is resolved inside get(), not in the constructor, so the Interceptor is created only when
   * a client is requested.
   */
  private final Provider<Interceptor> interceptorProvider;

  public AppModule_ProvideOkHttpClientFactory(
      AppModule module, Provider<Interceptor> interceptorProvider) {
    assert module != null;
    this.module = module;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      AppModule module, Provider<Interceptor> interceptorProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, interceptorProvider);
  }
}
