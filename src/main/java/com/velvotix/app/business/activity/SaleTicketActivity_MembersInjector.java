/*
 * Supplies SaleTicketActivity with its DataManager for Dagger. The instance form keeps a single
 * provider and fills the activity's dataManager field each time injectMembers runs. The static
 * injectDataManager performs the same assignment with a provider passed in by the caller. The
 * activity calls its component's inject in onCreate, after binding views and before initData, so
 * the field is set before any screen setup that follows.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected dataManager field of SaleTicketActivity from the provider; each call asks the
 * provider again.
 */
public final class SaleTicketActivity_MembersInjector implements MembersInjector<SaleTicketActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public SaleTicketActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // The assert is active only when Java assertions are enabled; otherwise a null provider is
    // stored and fails on the first get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SaleTicketActivity> create(Provider<DataManager> dataManagerProvider) {
    return new SaleTicketActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SaleTicketActivity instance) {
    // A null instance is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Static variant with no null check on the instance.
   */
  public static void injectDataManager(SaleTicketActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
