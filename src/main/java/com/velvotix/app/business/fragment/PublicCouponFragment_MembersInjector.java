/*
 * Fills PublicCouponFragment.mDataManager from a Provider. injectMembers first rejects a null
 * fragment, while the static injectMDataManager writes the field with no check. Each call asks the
 * provider again, so whether the instance is shared depends on the provider's binding.
 */
package com.velvotix.app.business.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicCouponFragment_MembersInjector
    implements MembersInjector<PublicCouponFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  public PublicCouponFragment_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<PublicCouponFragment> create(
      Provider<DataManager> mDataManagerProvider) {
    return new PublicCouponFragment_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(PublicCouponFragment instance) {
    // Throws a clear NullPointerException rather than failing later at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(
      PublicCouponFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
