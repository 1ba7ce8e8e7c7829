/*
 * Dagger injector for PublishArticleActivity: it keeps a DataManager provider and, in
 * injectMembers, writes provider.get() into the activity's dataManager field. The activity's
 * inject call in onCreate comes before initData, which hands that field to the presenter.
 */
package com.velvotix.app.business.fishtool.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishArticleActivity_MembersInjector implements MembersInjector<PublishArticleActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public PublishArticleActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<PublishArticleActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new PublishArticleActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(PublishArticleActivity instance) {  
    // A null activity is rejected with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(PublishArticleActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
