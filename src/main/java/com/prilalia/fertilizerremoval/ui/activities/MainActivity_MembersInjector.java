/*
 * Sets MainActivity's usermanager and presenter fields from two providers. injectMembers takes a
 * value from each provider on every call and assigns them, user manager first. The static inject
 * methods each write one field directly, so both fields must be visible to this package.
 */
package com.prilalia.fertilizerremoval.ui.activities;

import com.prilalia.fertilizerremoval.UserManager;
import com.prilalia.fertilizerremoval.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserManager> usermanagerProvider;

  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<UserManager> usermanagerProvider,
      Provider<MainPresenter> presenterProvider) {
    this.usermanagerProvider = usermanagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<UserManager> usermanagerProvider,
      Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(usermanagerProvider, presenterProvider);
  }

  /**
   * Each call asks the providers again, so injecting twice can replace the fields with different
   * instances unless the providers return the same one.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectUsermanager(instance, usermanagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUsermanager(MainActivity instance, UserManager usermanager) {
    instance.usermanager = usermanager;
  }

  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
