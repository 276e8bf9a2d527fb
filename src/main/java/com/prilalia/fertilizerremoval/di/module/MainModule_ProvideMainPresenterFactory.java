/*
 * Adapts MainModule.provideMainPresenter to the Factory interface. get() pulls a UserManager and
 * then a FertilizerApi from their providers and hands both to the module. The constructor and
 * create() only store the module and the two providers for later calls.
 */
package com.prilalia.fertilizerremoval.di.module;

import com.prilalia.fertilizerremoval.UserManager;
import com.prilalia.fertilizerremoval.api.FertilizerApi;
import com.prilalia.fertilizerremoval.presenter.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<FertilizerApi> apiClientProvider;

  public MainModule_ProvideMainPresenterFactory(
      MainModule module,
      Provider<UserManager> userManagerProvider,
      Provider<FertilizerApi> apiClientProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MainPresenter get() {
    // Nothing is cached, so every get() yields a new presenter from the module.
    return provideMainPresenter(
        module, userManagerProvider.get(), apiClientProvider.get());
  }

  public static MainModule_ProvideMainPresenterFactory create(
      MainModule module,
      Provider<UserManager> userManagerProvider,
      Provider<FertilizerApi> apiClientProvider) {
    return new MainModule_ProvideMainPresenterFactory(
        module, userManagerProvider, apiClientProvider);
  }

  public static MainPresenter provideMainPresenter(
      MainModule instance, UserManager userManager, FertilizerApi apiClient) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException rather
    // than passing null on to the injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMainPresenter(userManager, apiClient));
  }
}
