/*
 * Shows a paged two-column grid of items fetched with gifService.getCategories, with a banner ad
 * at the bottom and an interstitial ad on item taps. onCreate calls setupRecyclerView, which
 * creates the shared gifs list and adapter, wires load-more and fires the first loadPage. Each
 * successful response appends to gifs and overwrites currentPage and totalPages. The load-more
 * listener compares those two fields to decide whether to request another page. Tapping an item
 * requests an interstitial and opens ItemActivity for that item's id.
 */
package com.peldalix.messenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.peldalix.messenger.R;
import com.peldalix.messenger.api.ApiClient;
import com.peldalix.messenger.model.ApiResponse;
import com.peldalix.messenger.model.GifItem;
import com.peldalix.messenger.ui.adapter.CatAdapter;
import com.peldalix.messenger.util.Logger;
import com.peldalix.messenger.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import tr.xip.errorview.ErrorView;

public class MainActivity extends BaseDrawerActivity implements CatAdapter.CatAdapterListener {


    /**
     * SplashActivity finishes itself just before calling this, so the splash does not stay in the
     * back stack.
     */
    public static void launch(SplashActivity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The adapter holds this same list instance, and responses append to it in place before
     * notifying, so it must not be replaced after setup.
     */
    private ArrayList<GifItem> gifs;
    private CatAdapter catAdapter;
    /**
     * Page sent with the next request. It starts at 0 so the first loadPage shows the full-screen
     * spinner, and after each successful response it is overwritten with the page number the
     * server reports.
     */
    private int currentPage = 0;
    /**
     * Last page number reported by the server; while it is still 0, a load-more trigger finds
     * currentPage < totalPages false and disables load more.
     */
    private int totalPages = 0;
    @BindView(R.id.rvGifCat)
    UltimateRecyclerView rvGifCat;
    @BindView(R.id.images_progress)
    ProgressBar imagesProgress;


    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.images_error_view)
    ErrorView imagesErrorView;

    private void setupLoadMore() {
        rvGifCat.setLoadMoreView(R.layout.custom_bottom_progressbar);
        rvGifCat.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // Example: the server reports currentPage 1 and lastPage 3; reaching the end
                // requests page 2, then page 3, and the next trigger finds 3 < 3 false and turns
                // load more off.
                if (currentPage < totalPages) {
                    currentPage = currentPage + 1;
                    rvGifCat.reenableLoadmore();
                    loadPage();
                } else {
                    rvGifCat.disableLoadmore();
                }
            }
        });
    }

    private void loadPage() {
        // Only the first request swaps the whole screen for the spinner; later pages keep the list
        // visible and rely on the load-more footer.
        if (currentPage == 0) {
            rvGifCat.setVisibility(View.GONE);
            imagesProgress.setVisibility(View.VISIBLE);
            imagesErrorView.setVisibility(View.GONE);
        }
        // The request runs on the io scheduler, and callbacks come back on the main thread because
        // they touch views.
        ApiClient.gifService.getCategories(currentPage)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any failure, on the first page or a later one, hides the whole list.
                        // Retry calls loadPage with the unchanged currentPage, so it re-requests
                        // the page that failed.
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
                        // Runs after onNext, even when onNext only printed a parse error, so the
                        // list is shown in that case too.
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
                            // value.string() reads the whole body and may throw IOException, and
                            // JSONObject throws JSONException unless the body is a JSON object.
                            // The re-serialized text is then mapped by Gson into ApiResponse.
                            JSONObject respObj = new JSONObject(value.string());
                            Logger.logError(respObj.toString());
                            ApiResponse response = new Gson().fromJson(respObj.toString(), ApiResponse.class);
                            // When the error flag is set, paging stays unchanged and the server's
                            // message is shown as a toast.
                            if (!response.error) {
                                currentPage = response.result.currentPage;
                                totalPages = response.result.lastPage;
                                // An empty page still updates the paging numbers but leaves the
                                // list and adapter untouched.
                                if (response.result.data.size() > 0) {
                                    gifs.addAll(response.result.data);
                                    catAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Utils.showToast(MainActivity.this, response.message);
                            }
                        } catch (JSONException e) {
                            // Read or parse failures only print a stack trace; paging is not
                            // advanced and no error view appears.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Created lazily by getInterstitialAd and then reused for every tap while this activity lives.
     */
    public InterstitialAd interstitialAd;

    /**
     * Builds the interstitial with the placement id from string resources on the first call only;
     * later calls return the same instance.
     */
    private InterstitialAd getInterstitialAd() {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(MainActivity.this, getString(R.string.facebook_interstitial_id));
            return interstitialAd;
        } else return interstitialAd;
    }

    private void loadInterstitialAd() {
        // Each call replaces the previous listener and starts a new load. The ad is shown as soon
        // as it loads, with no check of what is on screen.
        getInterstitialAd().setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                getInterstitialAd().show();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Load failures are only logged; the tap has already opened ItemActivity.
                Logger.logError(adError.getErrorMessage());
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }
        });
        getInterstitialAd().loadAd();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Loading the ad and launching ItemActivity happen in the same tap, so the item opens
        // without waiting for the ad.
        loadInterstitialAd();
        ItemActivity.start(this, gifs.get(position).id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The bound views are used right after setContentView, so they must already be bound by
        // then.
        setupRecyclerView();
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The listener is attached after loadAd, and its only effect is to make the banner visible
        // once an ad has loaded; failures leave the visibility unchanged.
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLoaded() {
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

    void setupRecyclerView() {
        setupEmptyView();
        setupLoadMore();
        // The list is created before the adapter that wraps it. loadPage comes last because its
        // callbacks use both gifs and catAdapter.
        gifs = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvGifCat.setLayoutManager(gridLayoutManager);
        catAdapter = new CatAdapter(gifs);
        catAdapter.setListener(this);
        rvGifCat.setAdapter(catAdapter);
        loadPage();
    }

    void setupEmptyView() {
        // Sets the layout shown when the list is empty, with the library's
        // EMPTY_SHOW_LOADMORE_ONLY mode.
        rvGifCat.setEmptyView(R.layout.empty_view, UltimateRecyclerView.EMPTY_SHOW_LOADMORE_ONLY);
    }
}
