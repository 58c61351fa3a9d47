/*
 * Builds a new Retrofit instance on every call, each backed by its own OkHttp client with a disk
 * cache and 60-second timeouts. It uses Gson conversion and the RxJava call adapter, so service
 * methods can return Observables.
 */
package com.dorralio.safetymap.rest;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorralio.safetymap.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GoogleMapApiRestAdapter {
    public GoogleMapApiRestAdapter() {
    }

    /**
     * Does nothing here; it runs on the client builder before build(), so anything it adds applies
     * to every request of the returned Retrofit.
     */
    public void addInterceptor(OkHttpClient.Builder builder) {

    }

    public Retrofit build(Context context) {
        File cacheFile;
        cacheFile = context.getCacheDir();

        // The cache lives in the app's cache directory, with a maximum size of 1024 bytes.
        Cache cache = new Cache(cacheFile, 1024L);

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.cache(cache);
        okBuilder.readTimeout(60L, TimeUnit.SECONDS);
        okBuilder.connectTimeout(60L, TimeUnit.SECONDS);
        addInterceptor(okBuilder);
        OkHttpClient client = okBuilder.build();

        Gson gson = new GsonBuilder()
                .create();

        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_google_url))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }
}
