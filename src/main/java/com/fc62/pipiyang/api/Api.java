/*
 * Builds and caches the Retrofit-backed ApiService that every network call goes through. On a
 * cache miss, getDefault builds an OkHttp client with the shared timeout and adds Gson for JSON
 * bodies. It also adds the RxJava adapter, so each call returns an Observable, then stores the
 * service under hostType. Every hostType gets a service with the same base URL and the same
 * settings.
 */
package com.fc62.pipiyang.api;

import android.util.SparseArray;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 入口：每种 hostType 一个 ApiService，都连到 BASE_URL
 */
public class Api {
    /**
     * 服务器地址，唯一的一处设置：本机上的服务端
     */
    public static final String BASE_URL = "http://127.0.0.1:8686/";
    /**
     * In seconds, and used for both the connect and the read timeout, so a server that stays
     * silent fails a call after about 15 seconds of waiting in either phase.
     */
    private static final int TIMEOUT = 15;
    /**
     * Keyed by hostType and filled lazily; nothing removes entries, so each service lives as long
     * as the process.
     */
    private static final SparseArray<ApiService> sServices = new SparseArray<>();

    /**
     * Synchronized so that two threads asking for the same hostType at once cannot both miss the
     * cache and build two services.
     */
    public static synchronized ApiService getDefault(int hostType) {
        ApiService service = sServices.get(hostType);
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .build();
            // Retrofit requires the base URL to end with a slash, and the relative paths in
            // ApiService resolve against it.
            service = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            sServices.put(hostType, service);
        }
        return service;
    }
}
