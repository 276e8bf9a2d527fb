/*
 * Builds the app's single OkHttpClient with a disk response cache in the "http" folder under the
 * app cache directory.
 */
package com.prilalia.fertilizerremoval.di.module;

import android.content.Context;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

@dagger.Module
public class NetworkModule {
    /**
     * 20 × 1024 × 1024 = 20,971,520 bytes, the cache's size limit.
     */
    private static final int HTTP_DISK_CACHE_SIZE = 20 *1024 * 1024;
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient();
        File file = new File(context.getCacheDir(), "http");
        Cache cache = null;
        try {

            cache = new Cache(file, HTTP_DISK_CACHE_SIZE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        okHttpClient.setCache(cache);
        return okHttpClient;
    }
}
