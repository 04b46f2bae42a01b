/*
 * Shared activity base that wraps the context for custom fonts, binds views and sets up an
 * untitled toolbar whenever a layout is set, holds an analytics logger, and puts a lazily created
 * interstitial ad behind AdManager's counter. Subclasses call setContentView, which runs
 * ButterKnife binding and then the overridable setupToolbar, so bound views exist as soon as that
 * call returns.
 */
package com.peldalix.messenger.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.peldalix.messenger.R;
import com.peldalix.messenger.app.MyApplication;
import com.peldalix.messenger.util.AdManager;

public class BaseActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private AppEventsLogger appEventsLogger;

    public MyApplication app;
    protected ProgressDialog progressDialog;
    private InterstitialAd interstitialAd;


    /**
     * Works only after onCreate has created appEventsLogger.
     */
    protected void logEvent(String event) {
        appEventsLogger.logEvent(event);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
    }


    /**
     * Sets the layout without binding views or setting up the toolbar, unlike setContentView.
     */
    public void setLayoutRes(int id) {
        super.setContentView(id);
    }


    protected void bindViews() {
        ButterKnife.bind(this);
        setupToolbar();
    }

    protected void setupToolbar() {
        // The toolbar is bound as optional, so layouts without R.id.toolbar leave it null and skip
        // this block.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getToolbar().setTitle("");
            getSupportActionBar().setTitle("");
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }


    protected InterstitialAd getInterstitial() {


        // Created on first use with the ad unit id; no ad is requested here, so the first load
        // starts in showInterstitialAd.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.g_admob_intertisial_id));
            return interstitialAd;
        }
        return interstitialAd;
    }

    /**
     * Returns true only when the counter allows an ad but none has loaded yet. When one has
     * loaded, it is shown, the next one starts loading and the method returns false.
     */
    protected boolean showInterstitialAd() {
        boolean result = false;
        if (AdManager.tryShowAd(this)) {
            if (getInterstitial().isLoaded()) {
                getInterstitial().show();
                getInterstitial().loadAd(new AdRequest.Builder().build());
            } else {
                getInterstitial().loadAd(new AdRequest.Builder().build());
                result = true;
            }

        }

        return result;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (MyApplication) getApplication();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait....");


        appEventsLogger = AppEventsLogger.newLogger(this);
        // Logs the activation event each time an activity is created, not once per process.
        appEventsLogger.logEvent("fb_mobile_activate_app");



    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }
}
