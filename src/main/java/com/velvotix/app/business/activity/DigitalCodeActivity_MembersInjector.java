/*
 * Dagger members injector for DigitalCodeActivity. It fills the activity's dataManager field from
 * a provider given at construction. Both injectMembers and the static injectDataManager call
 * provider.get() each time they run.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DigitalCodeActivity_MembersInjector implements MembersInjector<DigitalCodeActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public DigitalCodeActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DigitalCodeActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new DigitalCodeActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(DigitalCodeActivity instance) {  
    // Rejects a null activity with a NullPointerException before touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this static helper has no null check, so a null instance fails when the
   * field is written.
   */
  public static void injectDataManager(DigitalCodeActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
