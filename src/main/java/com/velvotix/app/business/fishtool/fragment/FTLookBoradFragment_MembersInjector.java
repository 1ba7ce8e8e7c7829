/*
 * Sets FTLookBoradFragment.mDataManager from a DataManager provider, calling get() on each
 * injection, so the fragment receives whatever instance the provider returns at that moment.
 */
package com.velvotix.app.business.fishtool.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTLookBoradFragment_MembersInjector implements MembersInjector<FTLookBoradFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  public FTLookBoradFragment_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    // The assert is skipped when assertions are disabled, leaving a null provider to fail at the
    // first injection.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<FTLookBoradFragment> create(Provider<DataManager> mDataManagerProvider) {  
    return new FTLookBoradFragment_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(FTLookBoradFragment instance) {  
    // A null target fails at once with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  
  }

  /**
   * Single-field variant; it has no null check on instance, so a null target throws on the
   * assignment.
   */
  public static void injectMDataManager(FTLookBoradFragment instance, Provider<DataManager> mDataManagerProvider) {  
    instance.mDataManager = mDataManagerProvider.get();
  }
}
