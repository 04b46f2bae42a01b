package com.peldalix.messenger.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.facebook.imagepipeline.b.j;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.gson.e;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.peldalix.messenger.R;
import com.peldalix.messenger.api.ApiClient;
import com.peldalix.messenger.model.ApiResponse;
import com.peldalix.messenger.model.GifItem;
import com.peldalix.messenger.ui.adapter.ItemAdapter;
import com.peldalix.messenger.util.Logger;
import com.peldalix.messenger.util.Utils;

import io.reactivex.f;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ab;

import org.json.JSONException;
import org.json.JSONObject;

import tr.xip.errorview.ErrorView;

public class ItemActivity extends BaseActivity implements ItemAdapter.ItemAdapterListener {

    @BindView
    ProgressBar imagesProgress;

    @BindView
    AdView mAdView;

    private ItemAdapter adapter;

    @BindView
    ErrorView imagesErrorView;

    @BindView
    UltimateRecyclerView rvGifCat;

    private int catId;

    private ArrayList<GifItem> gifs;

    private int currentPage = 1;
    private int totalPages = 0;


    public static void start(Activity activity, int catId) {
        Intent intent = new Intent(activity, ItemActivity.class);
        intent.putExtra("catId", catId);
        activity.startActivity(intent);
    }

    private void shareGif(File file, String packageName) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/gif");
        share.putExtra(Intent.EXTRA_STREAM,
                FileProvider.a(this,
                        "com.peldalix.messenger.provider", file));
        share.putExtra(Intent.EXTRA_TEXT, "Download  Gifs for WhatsApp here ");

        if (Utils.isNotEmpty(packageName)) {
            share.setPackage(packageName);
        }
        startActivity(share);
    }

    // Shares the GIF only when it is already in the image cache.
    private void downloadAndShare(String url, String packageName) {


        if (isCached(Uri.parse(url))) {
            com.facebook.binaryresource.a_2 resource = com.facebook.imagepipeline.c.j.a().g().
                    a(j.a()
                            .c(ImageRequest.a(url), this));

            File output = new File(getExternalCacheDir(), "temp.gif");

            try {
                FileOutputStream fos = new FileOutputStream(output);
                fos.write(resource.b());
                fos.flush();
                fos.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
            shareGif(output, packageName);
        }
    }

    private void setupLoadMore() {


        rvGifCat.setLoadMoreView(R.layout.custom_bottom_progressbar);
        rvGifCat.setOnLoadMoreListener(new UltimateRecyclerView.b_2() {
            @Override
            public void a(int itemsCount, int maxLastVisiblePosition) {

                if (currentPage < totalPages) {
                    currentPage++;
                    rvGifCat.f();
                    loadGifs();
                } else {
                    rvGifCat.g();
                }

            }
        });

    }

    private void loadGifs() {

        if (currentPage == 1) {
            rvGifCat.setVisibility(View.GONE);
            imagesProgress.setVisibility(View.VISIBLE);
            imagesErrorView.setVisibility(View.GONE);
        }


        app.apiClient.gifService.getGifs(currentPage, catId)
                .b(io.reactivex.d.a_2.a())
                .a(io.reactivex.a.b.a_2.a())
                .b(new f() {
                    @Override
                    public void a(io.reactivex.disposables.b_2 d) {

                    }

                    public void onResponse(ab value) {
                        try {
                            JSONObject jso = new JSONObject(value.e());
                            Logger.logError(jso.toString());
                            ApiResponse apiResponse = new e().a(jso.toString(),
                                    ApiResponse.class);

                            if (!apiResponse.error) {


                                totalPages = apiResponse.list.lastPage;
                                if (apiResponse.list.data.size() > 0) {
                                    gifs.addAll(apiResponse.list.data);
                                    adapter.e();
                                }

                            } else {
                                Utils.showToast(ItemActivity.this,
                                        apiResponse.message);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void a_(Object o) {
                        onResponse((ab) o);
                    }

                    @Override
                    public void a(Throwable e) {
                        rvGifCat.setVisibility(View.GONE);
                        imagesProgress.setVisibility(View.GONE);
                        imagesErrorView.setVisibility(View.VISIBLE);
                        imagesErrorView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadGifs();
                            }
                        });
                    }

                    @Override
                    public void p_() {
                        rvGifCat.setVisibility(View.VISIBLE);
                        imagesProgress.setVisibility(View.GONE);
                        imagesErrorView.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onItemClick(int action, int position) {
        GifItem gifItem = gifs.get(position);

        showInterstitialAd();

        switch (action) {
            case 12:
                if (Utils.isAppInstalled(this, "com.facebook.orca")) {
                    downloadAndShare(
                            ApiClient.baseUrl + gifItem.image,
                            "com.facebook.orca");

                } else {
                    Utils.showToast(this, "App does not exist");
                }

                break;
            case 13:
                if (Utils.isAppInstalled(this, "com.whatsapp")) {
                    downloadAndShare(ApiClient.baseUrl + gifItem.image, "com.whatsapp");

                } else {
                    Utils.showToast(this, "App does not exist");
                }


                break;
            case 14:
                if (Utils.isAppInstalled(this, "com.google.android.apps.plus")) {
                    downloadAndShare(ApiClient.baseUrl + gifItem.image,
                            "com.google.android.apps.plus");

                } else {
                    Utils.showToast(this, "App does not exist");
                }


                break;
            case 15:
                if (Utils.isAppInstalled(this, "com.skype.raider")) {
                    downloadAndShare(ApiClient.baseUrl + gifItem.image,
                            "com.skype.raider");

                } else {
                    Utils.showToast(this, "App does not exist");
                }


                break;
            case 16:
                if (Utils.isAppInstalled(this,
                        "com.google.android.apps.messaging")) {
                    downloadAndShare(ApiClient.baseUrl + gifItem.image,
                            "com.google.android.apps.messaging");

                } else {
                    Utils.showToast(this, "App does not exist");
                }


                break;
            case 17:
                // Share with any app the user picks
                downloadAndShare(ApiClient.baseUrl + gifItem.image, "");

                break;
        }
    }

    public boolean isCached(Uri imageUri) {
        boolean isCached = false;
        if (imageUri != null) {
            com.facebook.cache.common.b_2 cacheKey =
                    j.a().c(ImageRequest.a(imageUri), this);
            isCached = com.facebook.imagepipeline.c.j.a().g().d(
                    cacheKey) ||

                    com.facebook.imagepipeline.c.j.a().k().d(
                            cacheKey);
        }
        return isCached;
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        if (getToolbar() != null) {
            getToolbar().setNavigationIcon(R.drawable.ic_back);
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {

        showInterstitialAd();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initViews();

        c_2 adRequest = new c_2.a_2()

                .a();
        mAdView.a(adRequest);

        mAdView.setAdListener(new com.google.android.gms.ads.a_2() {
            @Override
            public void a() {

            }

            @Override
            public void a(int i) {

            }

            @Override
            public void b() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void c() {

            }

            @Override
            public void d() {

            }
        });
    }

    void initViews() {
        setupEmptyView();
        setupLoadMore();

        gifs = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvGifCat.setLayoutManager(linearLayoutManager);
        adapter = new ItemAdapter(gifs);
        adapter.setListener(this);
        rvGifCat.setAdapter(adapter);

        catId = getIntent().getIntExtra("catId", 0);

        loadGifs();
    }

    void setupEmptyView() {
        rvGifCat.a(R.layout.empty_view, UltimateRecyclerView.b);
    }



}
