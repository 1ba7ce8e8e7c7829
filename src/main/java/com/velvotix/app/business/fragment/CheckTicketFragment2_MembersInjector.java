/*
 * Assigns a DataManager from the held provider to a CheckTicketFragment2's mDataManager field.
 * This happens either through an instance built by create and applied with injectMembers, or
 * through the static injectMDataManager helper.
 */
package com.velvotix.app.business.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckTicketFragment2_MembersInjector implements MembersInjector<CheckTicketFragment2> {
  private final Provider<DataManager> mDataManagerProvider;

  public CheckTicketFragment2_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    // The assert only fires when Java assertions are enabled.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CheckTicketFragment2> create(
      Provider<DataManager> mDataManagerProvider) {  
    return new CheckTicketFragment2_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CheckTicketFragment2 instance) {  
    // Unlike the static helper, this path rejects a null fragment with an explicit exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(
      CheckTicketFragment2 instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
