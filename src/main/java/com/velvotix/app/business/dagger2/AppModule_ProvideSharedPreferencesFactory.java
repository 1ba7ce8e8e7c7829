/*
 * Wraps one module method as a Dagger Factory. get() takes the Context from its provider and hands
 * it to the module, and the result must pass a null check before it is returned.
 */
package com.velvotix.app.business.dagger2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SharedPreferences from AppModule.provideSharedPreferences, using the Context binding.
 */
public final class AppModule_ProvideSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final AppModule module;
  /**
   * This provider is asked on each get(), so the Context used is whatever it returns at that
   * moment, and this factory stores none.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferencesFactory(
      AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }
}
