/*
 * Dagger member injector for NewPersonBrandActivity. It keeps one DataManager provider and writes
 * its result into the activity's dataManager field. This happens either through injectMembers,
 * which rejects a null activity with a clear message, or through the static injectDataManager,
 * which writes the field directly without that check.
 */
package com.velvotix.app.business.fishtool.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPersonBrandActivity_MembersInjector implements MembersInjector<NewPersonBrandActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public NewPersonBrandActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<NewPersonBrandActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new NewPersonBrandActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(NewPersonBrandActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Writes only this field; a null instance fails with a NullPointerException at the assignment.
   */
  public static void injectDataManager(NewPersonBrandActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
