/*
 * Assigns a DataManager from the held provider to a CheckTicketFragment's mDataManager field,
 * either through an instance from create plus injectMembers or through the static
 * injectMDataManager helper.
 */
package com.velvotix.app.business.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckTicketFragment_MembersInjector implements MembersInjector<CheckTicketFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  public CheckTicketFragment_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CheckTicketFragment> create(
      Provider<DataManager> mDataManagerProvider) {  
    return new CheckTicketFragment_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CheckTicketFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on the provider for each injection, so whether fragments share one DataManager
    // depends on how the provider is scoped.
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(
      CheckTicketFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
