/*
 * Fills OrientCouponFragment.mDataManager from a Provider. injectMembers rejects a null fragment
 * first, while the static injectMDataManager writes the field with no check. Both call get() on
 * every injection, so whether fragments share one DataManager depends on how the provider is
 * bound.
 */
package com.velvotix.app.business.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrientCouponFragment_MembersInjector
    implements MembersInjector<OrientCouponFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  public OrientCouponFragment_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    // This assert only runs when the JVM has assertions turned on.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<OrientCouponFragment> create(
      Provider<DataManager> mDataManagerProvider) {
    return new OrientCouponFragment_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(OrientCouponFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(
      OrientCouponFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
