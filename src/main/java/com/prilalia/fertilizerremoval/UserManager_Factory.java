/*
 * Builds a UserManager from the SharedPreferences that a Provider supplies. get() asks the
 * provider again on each call, while the static newInstance lets callers such as tests pass the
 * preferences directly.
 */
package com.prilalia.fertilizerremoval;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<SharedPreferences> prefsProvider;

  public UserManager_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserManager get() {
    return newInstance(prefsProvider.get());
  }

  public static UserManager_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new UserManager_Factory(prefsProvider);
  }

  public static UserManager newInstance(SharedPreferences prefs) {
    return new UserManager(prefs);
  }
}
