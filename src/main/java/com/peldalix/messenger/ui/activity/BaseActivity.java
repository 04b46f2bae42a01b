package com.peldalix.messenger.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.c;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;
import com.peldalix.messenger.R;
import com.peldalix.messenger.app.MyApplication;
import com.peldalix.messenger.util.AdManager;

public class BaseActivity extends c {

    @BindView
    Toolbar toolbar;

    @BindView
    ImageView ivLogo;

    @BindView
    TextView tvTitle;

    private AppEventsLogger appEventsLogger;

    public MyApplication app;
    protected ProgressDialog progressDialog;
    private g interstitialAd;


    protected void logEvent(String event) {
        appEventsLogger.a(event);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(b.a.a.a.b_2.a(newBase));
    }


    public void setLayoutRes(int id) {
        super.setContentView(id);
    }


    protected void bindViews() {
        ButterKnife.a(this);
        setupToolbar();
    }

    protected void setupToolbar() {
        if (toolbar != null) {
            a(toolbar);
            getToolbar().setTitle("");
            g().a("");
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }


    protected g getInterstitial() {


        if (interstitialAd == null) {
            interstitialAd = new g(this);
            interstitialAd.a(getString(R.string.g_admob_intertisial_id));
            return interstitialAd;
        }
        return interstitialAd;
    }

    protected boolean showInterstitialAd() {
        boolean result = false;
        if (AdManager.tryShowAd(this)) {
            if (getInterstitial().a()) {
                getInterstitial().b();
                getInterstitial().a(new c_2.a_2().a());
            } else {
                getInterstitial().a(new c_2.a_2().a());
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


        appEventsLogger = AppEventsLogger.a(this);
        appEventsLogger.a("fb_mobile_activate_app");



    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }
}
