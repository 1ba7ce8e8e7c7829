/*
 * Dagger members injector for EditFishPlaceActivity. It keeps the DataManager provider it was
 * built with and writes provider.get() into the activity's dataManager field. It does this both
 * from injectMembers and from the static injectDataManager helper.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFishPlaceActivity_MembersInjector implements MembersInjector<EditFishPlaceActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public EditFishPlaceActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<EditFishPlaceActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new EditFishPlaceActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(EditFishPlaceActivity instance) {  
    // A null target is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * This static variant skips the null check and takes its provider as a parameter rather than
   * using the stored one.
   */
  public static void injectDataManager(EditFishPlaceActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
