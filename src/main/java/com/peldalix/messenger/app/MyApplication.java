/*
 * Sets up the image pipeline, default font, ads, analytics and network singletons when the process
 * starts, and keeps a static reference to itself.
 */
package com.peldalix.messenger.app;

import android.app.Application;
import android.util.DisplayMetrics;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.MobileAds;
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


        // Fresco must be initialized before ItemActivity asks ImagePipelineFactory for its disk
        // caches; the pool is set to use buffer memory chunks.
        Fresco.initialize(this, com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(com.facebook.imagepipeline.core.MemoryChunkType.BUFFER_MEMORY).build());
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Abel-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        MobileAds.initialize(this,
                getString(R.string.g_appid));
        instance = this;

        // Creating ApiClient fills the static ApiClient.gifService that ItemActivity calls, so
        // this must run before any activity loads data.
        apiClient = new ApiClient(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

    }
}
