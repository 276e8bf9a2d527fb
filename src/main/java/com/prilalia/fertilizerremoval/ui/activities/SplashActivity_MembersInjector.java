/*
 * Dagger injector for SplashActivity: injectMembers pulls a UserManager from the provider and
 * writes it straight into the package-visible profile field that the splash routing reads.
 */
package com.prilalia.fertilizerremoval.ui.activities;

import com.prilalia.fertilizerremoval.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<UserManager> profileProvider;

  public SplashActivity_MembersInjector(Provider<UserManager> profileProvider) {
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<UserManager> profileProvider) {
    return new SplashActivity_MembersInjector(profileProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // This must run before the delayed routing reads profile; SplashActivity calls inject right
    // after setContentView.
    injectProfile(instance, profileProvider.get());
  }

  public static void injectProfile(SplashActivity instance, UserManager profile) {
    instance.profile = profile;
  }
}
