package com.prilalia.fertilizerremoval.di.module;

import com.prilalia.fertilizerremoval.Constants;
import com.prilalia.fertilizerremoval.api.FertilizerApi;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

@dagger.Module
public class ApiModule {
    @Provides
    @Singleton
    FertilizerApi provideFertilizerApi(RestAdapter restAdapter) {
        // Singleton, so every injection of FertilizerApi shares the same adapter and OkHttp
        // client.
        return restAdapter.create(FertilizerApi.class);
    }

    @Provides
    @Singleton
    RestAdapter provideApiRestAdapter(OkHttpClient okHttpClient) {
       // One shared adapter for the app; FULL logging writes request and response headers and
       // bodies to the log for every call. The system property fertilizer.api.url, when set,
       // points the app at another server, such as a stand-in on this machine.
       return  new RestAdapter.Builder()
               .setEndpoint(System.getProperty("fertilizer.api.url", Constants.BASE_URL))
               .setLogLevel(RestAdapter.LogLevel.FULL)
               .setClient(new OkClient(okHttpClient))
               .build();
    }
}
