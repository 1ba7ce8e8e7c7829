/*
 * Fills the dataManager field of a PublishActivity3 from a Provider of DataManager, through
 * injectMembers on an instance from create or the constructor, or through the static
 * injectDataManager. Each injection asks the provider once.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishActivity3_MembersInjector
    implements MembersInjector<PublishActivity3> {
  private final Provider<DataManager> dataManagerProvider;

  public PublishActivity3_MembersInjector(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<PublishActivity3> create(
      Provider<DataManager> dataManagerProvider) {
    return new PublishActivity3_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(PublishActivity3 instance) {
    // A null activity throws NullPointerException before the provider is used; injectDataManager
    // calls get without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      PublishActivity3 instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
