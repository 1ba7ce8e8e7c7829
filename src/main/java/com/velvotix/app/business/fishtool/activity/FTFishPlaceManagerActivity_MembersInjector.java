/*
 * Sets the @Inject field mDataManager of an FTFishPlaceManagerActivity from a
 * Provider<DataManager>, in the form of a Dagger MembersInjector. Each injection calls get()
 * again, so whether activities share a single DataManager depends on the provider.
 */
package com.velvotix.app.business.fishtool.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTFishPlaceManagerActivity_MembersInjector implements MembersInjector<FTFishPlaceManagerActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public FTFishPlaceManagerActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails on the first injection.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<FTFishPlaceManagerActivity> create(Provider<DataManager> mDataManagerProvider) {  
      return new FTFishPlaceManagerActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(FTFishPlaceManagerActivity instance) {
    // A null instance is rejected with a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this method has no explicit null check; a null instance fails on the
   * field write.
   */
  public static void injectMDataManager(FTFishPlaceManagerActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
