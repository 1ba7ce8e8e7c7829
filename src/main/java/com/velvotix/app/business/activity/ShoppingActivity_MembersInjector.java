/*
 * Gives a ShoppingActivity its DataManager for Dagger. The injector keeps one Provider, and
 * injectMembers rejects a null activity and then writes provider.get() into the activity's
 * package-visible dataManager field. create is a static shortcut for the constructor.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingActivity_MembersInjector implements MembersInjector<ShoppingActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public ShoppingActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ShoppingActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new ShoppingActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ShoppingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Static variant for callers that hold only a provider. It does not check instance, so a null
   * activity fails with a plain NullPointerException on the field write.
   */
  public static void injectDataManager(ShoppingActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
