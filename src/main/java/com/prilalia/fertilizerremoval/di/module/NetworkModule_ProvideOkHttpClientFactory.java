/*
 * Wraps NetworkModule.provideOkHttpClient as a Factory. Each get() takes a Context from its
 * provider and asks the module for a client, and a null result from the module ends in a
 * NullPointerException.
 */
package com.prilalia.fertilizerremoval.di.module;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call reaches the module again, which builds a new client and cache object every time.
    return provideOkHttpClient(module, contextProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideOkHttpClient(context));
  }
}
