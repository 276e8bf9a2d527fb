/*
 * Wraps ApiModule.provideFertilizerApi as a Factory. Each get() takes a RestAdapter from its
 * provider and has the module create the API interface from it, and a null result from the module
 * ends in a NullPointerException.
 */
package com.prilalia.fertilizerremoval.di.module;

import com.prilalia.fertilizerremoval.api.FertilizerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ApiModule_ProvideFertilizerApiFactory implements Factory<FertilizerApi> {
  private final ApiModule module;

  private final Provider<RestAdapter> restAdapterProvider;

  public ApiModule_ProvideFertilizerApiFactory(
      ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public FertilizerApi get() {
    // Each call reaches the module again, which calls restAdapter.create anew.
    return provideFertilizerApi(module, restAdapterProvider.get());
  }

  public static ApiModule_ProvideFertilizerApiFactory create(
      ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    return new ApiModule_ProvideFertilizerApiFactory(module, restAdapterProvider);
  }

  public static FertilizerApi provideFertilizerApi(ApiModule instance, RestAdapter restAdapter) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideFertilizerApi(restAdapter));
  }
}
