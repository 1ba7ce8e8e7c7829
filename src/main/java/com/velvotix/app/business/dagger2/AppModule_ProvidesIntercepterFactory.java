/*
 * Supplies the OkHttp Interceptor binding by calling AppModule.providesIntercepter on each get and
 * throwing NullPointerException if it returns null. It has no dependencies, so it holds only the
 * module.
 */
package com.velvotix.app.business.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class AppModule_ProvidesIntercepterFactory implements Factory<Interceptor> {
  private final AppModule module;

  public AppModule_ProvidesIntercepterFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return Preconditions.checkNotNull(
        module.providesIntercepter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(AppModule module) {
    return new AppModule_ProvidesIntercepterFactory(module);
  }
}
