/*
 * Lists the gifs of one category, given by the "catId" intent extra, in a single-column paged list
 * whose adapter also receives a banner ad view. Any row can be shared to a specific installed app.
 * Paging follows the same pattern as MainActivity but starts at page 1, never takes the page
 * number from the server, and waits a second before each load-more check. Share actions arrive in
 * onItemClick, which checks that the target package is installed. It then calls downloadAndShare,
 * which copies the gif bytes out of Fresco's disk cache into a file and sends that file with an
 * ACTION_SEND intent.
 */
package com.peldalix.messenger.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.peldalix.messenger.R;
import com.peldalix.messenger.api.ApiClient;
import com.peldalix.messenger.model.ApiResponse;
import com.peldalix.messenger.model.GifItem;
import com.peldalix.messenger.ui.adapter.AdViewTestAdapter;
import com.peldalix.messenger.ui.adapter.ItemAdapter;
import com.peldalix.messenger.util.Logger;
import com.peldalix.messenger.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import tr.xip.errorview.ErrorView;

public class TestActivity extends BaseActivity implements ItemAdapter.ItemAdapterListener {

    /**
     * The adapter holds this same list instance; responses append to it and then notify.
     */
    private ArrayList<GifItem> gifs;
    private AdViewTestAdapter adapter;
    /**
     * The initial value 1 is both the first requested page and the condition for the full-screen
     * spinner. Responses never overwrite it, so it only advances through load more.
     */
    private int currentPage = 1;
    /**
     * Set from the response's lastPage; while it is still 0, a load-more trigger disables load
     * more.
     */
    private int totalPages = 0;
    @BindView(R.id.rvGifCat)
    UltimateRecyclerView rvGifCat;
    @BindView(R.id.images_progress)
    ProgressBar imagesProgress;

    /**
     * Read from the intent in setupRecyclerView before the first request, which sends it; it is 0
     * when the extra is absent.
     */
    private int catId;

    @BindView(R.id.images_error_view)
    ErrorView imagesErrorView;


    /**
     * Sends the file as a gif stream with fixed text. If a package name passes Utils.isNotEmpty,
     * only that app can receive the intent; otherwise any app that handles ACTION_SEND may. No
     * chooser wraps the intent.
     */
    private void shareGif(File file, String packageName) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/gif");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Download  Gifs for WhatsApp here ");
        if (Utils.isNotEmpty(packageName)) shareIntent.setPackage(packageName);
        startActivity(shareIntent);
    }


    // Shares the gif only when it is already present in Fresco's disk cache
    private void downloadAndShare(String url, String packageName) {
        if (isCached(Uri.parse(url))) {
            // The cache key is built the same way as in isCached, so the lookup targets the entry
            // that was just found.
            BinaryResource binaryResource = com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().getResource(DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(url), this));
            // The same file name is used for every share, so each copy overwrites the previous
            // one.
            File file = new File(getExternalCacheDir(), "temp.gif");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // read() returns the whole cached entry, which is written out unchanged as the
                // encoded gif bytes.
                out.write(binaryResource.read());
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // If the copy fails, the share is skipped.
                return;
            }
            shareGif(file, packageName);
        }
    }

    private void setupLoadMore() {
        rvGifCat.setLoadMoreView(R.layout.custom_bottom_progressbar);
        rvGifCat.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // The page check runs 1000 ms after the trigger and reads currentPage and
                // totalPages as they are at that moment.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with lastPage 3, page 1 loads first, then load more requests 2
                        // and 3, and the next trigger finds 3 < 3 false and disables load more.
                        if (currentPage < totalPages) {
                            currentPage = currentPage + 1;
                            rvGifCat.reenableLoadmore();
                            loadPage();
                        } else {
                            rvGifCat.disableLoadmore();
                        }
                    }
                }, 1000);
            }
        });
    }

    private void loadPage() {
        // Only the first page hides the list behind the spinner; later pages keep existing rows on
        // screen.
        if (currentPage == 1) {
            rvGifCat.setVisibility(View.GONE);
            imagesProgress.setVisibility(View.VISIBLE);
            imagesErrorView.setVisibility(View.GONE);
        }
        ApiClient.gifService.getGifs(currentPage, catId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failure on any page hides the whole list. Retry re-requests the same
                        // currentPage and catId.
                        rvGifCat.setVisibility(View.GONE);
                        imagesProgress.setVisibility(View.GONE);
                        imagesErrorView.setVisibility(View.VISIBLE);
                        imagesErrorView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadPage();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext even when onNext only printed a parse error.
                        rvGifCat.setVisibility(View.VISIBLE);
                        imagesProgress.setVisibility(View.GONE);
                        imagesErrorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            // The body must be a JSON object, or JSONException is thrown; the text
                            // is then re-mapped by Gson into ApiResponse.
                            JSONObject respObj = new JSONObject(value.string());
                            Logger.logError(respObj.toString());
                            ApiResponse response = new Gson().fromJson(respObj.toString(), ApiResponse.class);
                            if (!response.error) {
                                // Only the last page is taken from the response here; currentPage
                                // keeps the value that was requested.
                                totalPages=response.list.lastPage;
                                if (response.list.data.size() > 0) {
                                    gifs.addAll(response.list.data);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                Utils.showToast(TestActivity.this, response.message);
                            }
                        } catch (JSONException e) {
                            // Read or parse failures are only printed, so the page is not appended
                            // and totalPages is unchanged.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a full-width banner and starts its load at once, so the adapter receives a view that
     * is already loading.
     */
    private AdView createAdView() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
        adView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
        adView.loadAd(adRequestBuilder.build());
        return adView;
    }

    @Override
    public void onItemClick(int action, int position) {
        // Action codes 12 to 16 each pair with one fixed package: if it is installed, the image
        // URL (ApiClient.baseUrl plus item.image) is shared to it; otherwise a toast appears. Code
        // 17 passes an empty package name, and any other code does nothing.
        GifItem item = gifs.get(position);
        switch (action) {
            case 12:
                if (Utils.isAppInstalled(TestActivity.this, "com.facebook.orca")) {
                    downloadAndShare(ApiClient.baseUrl + item.image, "com.facebook.orca");
                } else {
                    Utils.showToast(TestActivity.this, "App does not exist");
                }
                break;
            case 13:
                if (Utils.isAppInstalled(TestActivity.this, "com.whatsapp")) {
                    downloadAndShare(ApiClient.baseUrl + item.image, "com.whatsapp");
                } else {
                    Utils.showToast(TestActivity.this, "App does not exist");
                }
                break;
            case 14:
                if (Utils.isAppInstalled(TestActivity.this, "com.google.android.apps.plus")) {
                    downloadAndShare(ApiClient.baseUrl + item.image, "com.google.android.apps.plus");
                } else {
                    Utils.showToast(TestActivity.this, "App does not exist");
                }
                break;
            case 15:
                if (Utils.isAppInstalled(TestActivity.this, "com.skype.raider")) {
                    downloadAndShare(ApiClient.baseUrl + item.image, "com.skype.raider");
                } else {
                    Utils.showToast(TestActivity.this, "App does not exist");
                }
                break;
            case 16:
                if (Utils.isAppInstalled(TestActivity.this, "com.google.android.apps.messaging")) {
                    downloadAndShare(ApiClient.baseUrl + item.image, "com.google.android.apps.messaging");
                } else {
                    Utils.showToast(TestActivity.this, "App does not exist");
                }
                break;
            case 17:
                downloadAndShare(ApiClient.baseUrl + item.image, "");
                break;
        }
    }

    /**
     * Returns false for a null uri. Otherwise it builds the encoded cache key and reports whether
     * either the main or the small-image disk cache holds it.
     */
    public boolean isCached(Uri uri) {
        if (uri != null) {
            CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(uri), this);
            return com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey) || com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(cacheKey);
        } else return false;
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // getToolbar() may return null, in which case no back icon is set; when present, the icon
        // finishes this activity.
        if (getToolbar() != null) {
            getToolbar().setNavigationIcon(R.drawable.ic_back);
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as MainActivity, so the ids bound here exist in it; the banner
        // comes from createAdView instead of the layout.
        setContentView(R.layout.activity_main);
        setupRecyclerView();

    }

    void setupRecyclerView() {
        setupEmptyView();
        setupLoadMore();
        gifs = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvGifCat.setLayoutManager(linearLayoutManager);
        // setHasFixedSize(true) tells the list its own size does not change with adapter contents,
        // so updates skip re-measuring it.
        adapter = new AdViewTestAdapter(createAdView(), false, 4, gifs);
        rvGifCat.setHasFixedSize(true);
        rvGifCat.setAdapter(adapter);
        catId = getIntent().getIntExtra("catId", 0);
        loadPage();
    }

    void setupEmptyView() {
        rvGifCat.setEmptyView(R.layout.empty_view, UltimateRecyclerView.EMPTY_SHOW_LOADMORE_ONLY);
    }
}
