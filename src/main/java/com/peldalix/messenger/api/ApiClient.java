package com.peldalix.messenger.api;

import a.a.a.c;
import a.g;
import a.n;

import android.content.Context;

import com.google.gson.e;
import com.google.gson.f;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ApiClient {


    private static Context context;
    public ThreadPoolExecutor threadPool;

    private static ApiClient instance;

    public static String baseUrl = "http://gif.example/storage/uploads/";
    public static GifService gifService;
    public static e gson = new f().a("yyyy-MM-dd HH:mm:ss").a();


    public ApiClient(Context context) {
        this.context = context;
        instance = this;

        gifService = new n.a_2()
                .a("http://gif.example/")
                .a(com.jakewharton.retrofit2.adapter.rxjava2.f.a())
                .a(g.a())
                .a(c.a())
                .a().a(GifService.class);


        threadPool = new ThreadPoolExecutor(5, 10, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        threadPool.allowCoreThreadTimeOut(true);
    }

}
