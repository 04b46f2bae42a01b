/*
 * Shows the GIFs of one category in a paged list and shares a chosen GIF to a messaging app. start
 * passes catId. onCreate sets the layout, which binds the views and the back-arrow toolbar, and
 * initViews then wires the adapter to the gifs list and loads page 1 through ApiClient.gifService.
 * The load-more listener fetches further pages until totalPages is reached. An item click may show
 * an interstitial, then copies the GIF from Fresco's disk cache to a file and sends it through
 * FileProvider.
 */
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

import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.peldalix.messenger.R;
import com.peldalix.messenger.api.ApiClient;
import com.peldalix.messenger.model.ApiResponse;
import com.peldalix.messenger.model.GifItem;
import com.peldalix.messenger.ui.adapter.ItemAdapter;
import com.peldalix.messenger.util.Logger;
import com.peldalix.messenger.util.Utils;

import io.reactivex.Observer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import tr.xip.errorview.ErrorView;

public class ItemActivity extends BaseActivity implements ItemAdapter.ItemAdapterListener {

    @BindView(R.id.images_progress)
    ProgressBar imagesProgress;

    @BindView(R.id.adView)
    AdView mAdView;

    private ItemAdapter adapter;

    @BindView(R.id.images_error_view)
    ErrorView imagesErrorView;

    @BindView(R.id.rvGifCat)
    UltimateRecyclerView rvGifCat;

    /**
     * Category id taken from the catId extra, or 0 when the extra is absent; it is sent with every
     * page request.
     */
    private int catId;

    /**
     * The adapter holds this same list instance, so adding to it and notifying the adapter updates
     * the screen.
     */
    private ArrayList<GifItem> gifs;

    /**
     * Next page to fetch, starting at 1; totalPages stays 0 until the first response sets it from
     * last_page.
     */
    private int currentPage = 1;
    private int totalPages = 0;


    public static void start(Activity activity, int catId) {
        Intent intent = new Intent(activity, ItemActivity.class);
        intent.putExtra("catId", catId);
        activity.startActivity(intent);
    }

    /**
     * The uri authority must match a FileProvider declared with it, or getUriForFile throws. An
     * empty or blank package leaves the intent open to any app that handles ACTION_SEND.
     */
    private void shareGif(File file, String packageName) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/gif");
        share.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this,
                        "com.peldalix.messenger.provider", file));
        share.putExtra(Intent.EXTRA_TEXT, "Download  Gifs for WhatsApp here ");

        if (Utils.isNotEmpty(packageName)) {
            share.setPackage(packageName);
        }
        startActivity(share);
    }

    // Shares the GIF only when it is already in the image cache.
    private void downloadAndShare(String url, String packageName) {


        // If the GIF is not cached yet, nothing happens and no message is shown.
        if (isCached(Uri.parse(url))) {
            com.facebook.binaryresource.BinaryResource resource = com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().
                    getResource(DefaultCacheKeyFactory.getInstance()
                            .getEncodedCacheKey(ImageRequest.fromUri(url), this));

            // Every share overwrites the same temp.gif in the external cache dir, so the file sent
            // is always the last one written.
            File output = new File(getExternalCacheDir(), "temp.gif");

            // On a write failure the method returns without sharing; try-with-resources closes the
            // stream either way.
            try (FileOutputStream fos = new FileOutputStream(output)) {
                fos.write(resource.read());
                fos.flush();

            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            shareGif(output, packageName);
        }
    }

    private void setupLoadMore() {


        rvGifCat.setLoadMoreView(R.layout.custom_bottom_progressbar);
        rvGifCat.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {

                // Example: with last_page 3, the next two triggers load pages 2 and 3, and the
                // third trigger finds 3 < 3 false and disables load-more.
                if (currentPage < totalPages) {
                    currentPage++;
                    rvGifCat.reenableLoadmore();
                    loadGifs();
                } else {
                    rvGifCat.disableLoadmore();
                }

            }
        });

    }

    private void loadGifs() {

        // Only the first page swaps the list for the full-screen progress bar; later pages rely on
        // the load-more footer.
        if (currentPage == 1) {
            rvGifCat.setVisibility(View.GONE);
            imagesProgress.setVisibility(View.VISIBLE);
            imagesErrorView.setVisibility(View.GONE);
        }


        // The request runs on the io scheduler and its results arrive on the main thread, so the
        // callbacks can touch views.
        ApiClient.gifService.getGifs(currentPage, catId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    // Called from onNext. It parses the body into a JSONObject, logs it, then maps
                    // it to ApiResponse. On success it records last_page and appends a non-empty
                    // page; on a server error it toasts the message. Parse and read failures are
                    // printed and leave the list unchanged.
                    public void onResponse(ResponseBody value) {
                        try {
                            JSONObject jso = new JSONObject(value.string());
                            Logger.logError(jso.toString());
                            ApiResponse apiResponse = new Gson().fromJson(jso.toString(),
                                    ApiResponse.class);

                            if (!apiResponse.error) {


                                totalPages = apiResponse.list.lastPage;
                                if (apiResponse.list.data.size() > 0) {
                                    gifs.addAll(apiResponse.list.data);
                                    adapter.notifyDataSetChanged();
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
                    public void onNext(ResponseBody value) {
                        onResponse(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, even on a later page, hides the list and shows the error
                        // view; tapping that view retries the same currentPage.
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
                    public void onComplete() {
                        // Runs after the body has been handled in onNext; it reveals the list and
                        // hides the progress and error views.
                        rvGifCat.setVisibility(View.VISIBLE);
                        imagesProgress.setVisibility(View.GONE);
                        imagesErrorView.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onItemClick(int action, int position) {
        // position indexes gifs, so it must come from the adapter backed by that same list.
        GifItem gifItem = gifs.get(position);

        // Called on every click, whatever the action, before sharing; its result is ignored.
        showInterstitialAd();

        // Actions 12 to 16 share to one specific package, but only if it is installed, and
        // otherwise show a toast. Action 17 passes an empty package. Any other code does nothing
        // beyond the ad attempt.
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

    /**
     * Builds the same encoded cache key Fresco uses for this uri and checks both the main and the
     * small-image disk caches; a null uri yields false.
     */
    public boolean isCached(Uri imageUri) {
        boolean isCached = false;
        if (imageUri != null) {
            com.facebook.cache.common.CacheKey cacheKey =
                    DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(imageUri), this);
            isCached = com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().hasKey(
                    cacheKey) ||

                    com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(
                            cacheKey);
        }
        return isCached;
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // After the base setup, adds a back arrow that closes this screen.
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

        // An interstitial may show before the activity finishes.
        showInterstitialAd();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Through BaseActivity.setContentView, this binds the views and calls the toolbar
        // override, so initViews below can use them.
        setContentView(R.layout.activity_main);

        initViews();

        AdRequest adRequest = new AdRequest.Builder()

                .build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLoaded() {
                // The banner is revealed only once an ad has loaded; a failed load leaves it as
                // the layout set it.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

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

        // Read before loadGifs so that the first request carries the category.
        catId = getIntent().getIntExtra("catId", 0);

        loadGifs();
    }

    void setupEmptyView() {
        rvGifCat.setEmptyView(R.layout.empty_view, UltimateRecyclerView.EMPTY_SHOW_LOADMORE_ONLY);
    }



}
