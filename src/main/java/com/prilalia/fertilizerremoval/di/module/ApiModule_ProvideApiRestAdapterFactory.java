/*
 * Wraps ApiModule.provideApiRestAdapter as a Factory. Each get() takes an OkHttpClient from its
 * provider and asks the module for a RestAdapter, and a null result from the module ends in a
 * NullPointerException.
 */
package com.prilalia.fertilizerremoval.di.module;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ApiModule_ProvideApiRestAdapterFactory implements Factory<RestAdapter> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideApiRestAdapterFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestAdapter get() {
    // Each call reaches the module again, and the module builds a new adapter every time.
    return provideApiRestAdapter(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideApiRestAdapterFactory create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideApiRestAdapterFactory(module, okHttpClientProvider);
  }

  public static RestAdapter provideApiRestAdapter(ApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideApiRestAdapter(okHttpClient));
  }
}
