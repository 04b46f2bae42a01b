/*
 * Builds the app's network setup each time it is constructed: a Retrofit GifService pointed at
 * SERVER, an image base URL, a shared Gson and a worker pool. Callers reach gifService and baseUrl
 * through static fields, so MyApplication must construct an instance before any screen calls the
 * service.
 */
package com.peldalix.messenger.api;

import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ApiClient {


    private static Context context;
    public ThreadPoolExecutor threadPool;

    private static ApiClient instance;

    // The gif server; the system property gif.server points the app at another one.
    static final String SERVER = System.getProperty("gif.server", "http://gif.example/");
    /**
     * Images live under SERVER plus storage/uploads/, so a GifItem image of a.gif resolves to
     * SERVER + "storage/uploads/a.gif".
     */
    public static String baseUrl = SERVER + "storage/uploads/";
    public static GifService gifService;
    public static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();


    public ApiClient(Context context) {
        this.context = context;
        instance = this;

        gifService = new Retrofit.Builder()
                .baseUrl(SERVER)
                .addCallAdapterFactory(com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build().create(GifService.class);


        // The queue is unbounded, so extra tasks wait in it instead of the pool growing past the
        // five core threads; because core timeout is allowed, all threads exit after 30 idle
        // seconds.
        threadPool = new ThreadPoolExecutor(5, 10, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        threadPool.allowCoreThreadTimeOut(true);
    }

}
