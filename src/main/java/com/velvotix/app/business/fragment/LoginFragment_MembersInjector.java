/*
 * Sets LoginFragment's dataManager field from a Provider whenever a fragment is injected. Each
 * call takes a fresh value from the provider. injectMembers rejects a null fragment with a
 * NullPointerException, while the static injectDataManager assigns the field directly without that
 * check.
 */
package com.velvotix.app.business.fragment;

import com.velvotix.app.business.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public LoginFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails at the first injection.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<DataManager> dataManagerProvider) {  
      return new LoginFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(LoginFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
