/*
 * Fills TicketConsumeActivity's dataManager field from a Provider. It calls get once per
 * injection, so each injected activity receives whatever the provider returns at that moment.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketConsumeActivity_MembersInjector implements MembersInjector<TicketConsumeActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public TicketConsumeActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // Checked only when JVM assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<TicketConsumeActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new TicketConsumeActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(TicketConsumeActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this path does no null check on instance.
   */
  public static void injectDataManager(TicketConsumeActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
