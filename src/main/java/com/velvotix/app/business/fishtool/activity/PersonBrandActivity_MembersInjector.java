/*
 * Dagger members injector that sets a PersonBrandActivity's dataManager field from a DataManager
 * provider, either through injectMembers on an instance made by create or through the static
 * injectDataManager.
 */
package com.velvotix.app.business.fishtool.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonBrandActivity_MembersInjector implements MembersInjector<PersonBrandActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public PersonBrandActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // only fails when get() is called during injection.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<PersonBrandActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new PersonBrandActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(PersonBrandActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(PersonBrandActivity instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
