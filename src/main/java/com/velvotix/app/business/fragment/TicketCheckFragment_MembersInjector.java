/*
 * Dagger members injector that fills TicketCheckFragment's package-private dataManager field from
 * a Provider. Each injection calls get on the provider once; whether that returns a shared
 * instance depends on how the binding is scoped.
 */
package com.velvotix.app.business.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketCheckFragment_MembersInjector implements MembersInjector<TicketCheckFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public TicketCheckFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<TicketCheckFragment> create(Provider<DataManager> dataManagerProvider) {  
      return new TicketCheckFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(TicketCheckFragment instance) {  
    // Only injectMembers rejects a null instance; the static injectDataManager does not check for
    // one.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(TicketCheckFragment instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
