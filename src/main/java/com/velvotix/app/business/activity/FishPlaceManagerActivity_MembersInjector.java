/*
 * Sets the dataManager field of a FishPlaceManagerActivity from a DataManager Provider. create
 * wraps the constructor. injectMembers refuses a null activity before writing the field, and the
 * static injectDataManager does the same write without that check.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishPlaceManagerActivity_MembersInjector implements MembersInjector<FishPlaceManagerActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public FishPlaceManagerActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert only runs when Java assertions are enabled, so normally a null Provider is stored
    // and fails later at get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FishPlaceManagerActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new FishPlaceManagerActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FishPlaceManagerActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(FishPlaceManagerActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
