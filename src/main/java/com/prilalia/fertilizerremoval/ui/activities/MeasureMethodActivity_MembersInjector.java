/*
 * Dagger injector that fills MeasureMethodActivity's profile field: injectMembers takes a
 * UserManager from the provider and assigns it directly, which needs the field to be non-private.
 */
package com.prilalia.fertilizerremoval.ui.activities;

import com.prilalia.fertilizerremoval.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeasureMethodActivity_MembersInjector implements MembersInjector<MeasureMethodActivity> {
  private final Provider<UserManager> profileProvider;

  public MeasureMethodActivity_MembersInjector(Provider<UserManager> profileProvider) {
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<MeasureMethodActivity> create(Provider<UserManager> profileProvider) {
    return new MeasureMethodActivity_MembersInjector(profileProvider);
  }

  @Override
  public void injectMembers(MeasureMethodActivity instance) {
    // get() is called on every injection; whether it returns a shared instance depends on how the
    // provider is bound.
    injectProfile(instance, profileProvider.get());
  }

  public static void injectProfile(MeasureMethodActivity instance, UserManager profile) {
    instance.profile = profile;
  }
}
