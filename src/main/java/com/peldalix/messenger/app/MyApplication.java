package com.peldalix.messenger.app;

import android.app.Application;
import android.util.DisplayMetrics;

import b.a.a.a.a_2;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.d;
import com.facebook.drawee.a.a.b_2;
import com.google.android.gms.ads.h;
import com.peldalix.messenger.R;
import com.peldalix.messenger.api.ApiClient;

public class MyApplication extends Application {

    public static final String TAG = MyApplication.class
            .getSimpleName();
    protected static MyApplication instance;
    public ApiClient apiClient;
    private DisplayMetrics displayMetrics = null;



    public MyApplication() {
        super();
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        b_2.a(this);
        a_2.a(new a_2.a_3()
                .a("fonts/Abel-Regular.ttf")
                .a(R.attr.fontPath)
                .a()
        );

        h.a(this,
                getString(R.string.g_appid));
        instance = this;

        apiClient = new ApiClient(this);
        d.a(getApplicationContext());
        AppEventsLogger.a(this);

    }
}
