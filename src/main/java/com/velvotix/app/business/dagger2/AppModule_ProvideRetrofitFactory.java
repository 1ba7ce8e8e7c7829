/*
 * Supplies Retrofit to the graph by fetching an OkHttpClient from its provider, handing it to
 * AppModule.provideRetrofit and rejecting a null result.
 */
package com.velvotix.app.business.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;
  private final Provider<OkHttpClient> okhttpClientProvider;

  public AppModule_ProvideRetrofitFactory(
      AppModule module, Provider<OkHttpClient> okhttpClientProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later in get().
    assert module != null;
    this.module = module;
    assert okhttpClientProvider != null;
    this.okhttpClientProvider = okhttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here: each call builds a new Retrofit from whatever client the provider
    // returns on that call.
    return Preconditions.checkNotNull(
        module.provideRetrofit(okhttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      AppModule module, Provider<OkHttpClient> okhttpClientProvider) {
    return new AppModule_ProvideRetrofitFactory(module, okhttpClientProvider);
  }
}
