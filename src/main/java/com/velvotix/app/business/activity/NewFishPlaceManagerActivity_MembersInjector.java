/*
 * Fills the dataManager field of a NewFishPlaceManagerActivity from a Provider of DataManager.
 * injectMembers rejects a null target and asks the provider for a value on each call. The static
 * injectDataManager does the same assignment for any given provider, but without the null check.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 注入器，把 DataManager 注入到 NewFishPlaceManagerActivity
 */
public final class NewFishPlaceManagerActivity_MembersInjector implements MembersInjector<NewFishPlaceManagerActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public NewFishPlaceManagerActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException at get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<NewFishPlaceManagerActivity> create(Provider<DataManager> dataManagerProvider) {  
    return new NewFishPlaceManagerActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(NewFishPlaceManagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(NewFishPlaceManagerActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
