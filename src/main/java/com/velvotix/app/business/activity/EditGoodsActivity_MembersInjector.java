/*
 * Dagger members injector for EditGoodsActivity. It holds a DataManager provider and assigns
 * provider.get() to the activity's dataManager field. This happens through injectMembers, which
 * rejects a null instance, or through the static injectDataManager, which does no null check.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGoodsActivity_MembersInjector implements MembersInjector<EditGoodsActivity> {
  /**
   * Stored once at construction; the assert only fires when Java assertions are enabled.
   */
  private final Provider<DataManager> dataManagerProvider;

  public EditGoodsActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<EditGoodsActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new EditGoodsActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(EditGoodsActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(EditGoodsActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
