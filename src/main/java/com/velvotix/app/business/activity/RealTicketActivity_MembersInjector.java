/*
 * Gives RealTicketActivity its DataManager for Dagger. The constructor keeps one provider, and
 * create wraps the constructor. injectMembers rejects a null activity, then asks the provider on
 * every call and writes the result to the activity's dataManager field. injectDataManager is the
 * static form without the null check.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected dataManager field on RealTicketActivity from the given provider.
 */
public final class RealTicketActivity_MembersInjector implements MembersInjector<RealTicketActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public RealTicketActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // Checked only when Java assertions are enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<RealTicketActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new RealTicketActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(RealTicketActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(RealTicketActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
