/*
 * Tests MainActivity's category grid against the local gif server, along with CatAdapter's
 * positions under a header. list, title and items are helpers that the item and TestActivity tests
 * also use.
 */
package com.peldalix.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.peldalix.messenger.AppTestRunner;
import com.peldalix.messenger.Host;
import com.peldalix.messenger.R;
import com.peldalix.messenger.api.ApiClient;
import com.peldalix.messenger.api.GifService;
import com.peldalix.messenger.model.GifItem;
import com.peldalix.messenger.ui.adapter.CatAdapter;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import retrofit2.Retrofit;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * The grid is the first child of rvGifCat.
     */
    static RecyclerView list(MainActivity screen) {
        return (RecyclerView) screen.rvGifCat.getChildAt(0);
    }

    /**
     * Reads the tvTitle of the row bound at a position. The row must be laid out, since
     * RecyclerView gives null for a position it has no holder for.
     */
    static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void showsTheCategoryGridPageByPageWithItsBanner() throws Exception {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = list(screen);
        // page 1 fills the screen short of its end, so load-more asks for page 2, the last, then stops
        Host.runUntil(() -> list.getAdapter().getItemCount() == 5);
        Host.run(500);
        // Five categories: four on page 1 and one on page 2.
        assertEquals(5, list.getAdapter().getItemCount());
        // The grid has two columns.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("Funny", title(list, 0));
        assertEquals("Party", title(list, 4));
        // The first cell's image has been decoded into Fresco's bitmap cache.
        assertTrue(Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse(ApiClient.baseUrl + "red.gif")));
        assertEquals(View.VISIBLE, screen.rvGifCat.getVisibility());
        assertEquals(View.GONE, screen.imagesProgress.getVisibility());
        // The banner shows alongside the grid.
        assertEquals(View.VISIBLE, screen.mAdView.getVisibility());
    }

    @Test
    public void aFailedRequestShowsTheErrorViewAndATapRetriesTheSamePage() throws Exception {
        // Keeps the working service so it can be put back before the retry.
        GifService server = ApiClient.gifService;
        ApiClient.gifService = new Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(GifService.class);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.runUntil(() -> screen.imagesErrorView.getVisibility() == View.VISIBLE);
        // The grid is hidden while the error view shows.
        assertEquals(View.GONE, screen.rvGifCat.getVisibility());

        // The service is restored before the tap, so the retry reaches the gif server.
        ApiClient.gifService = server;
        screen.imagesErrorView.performClick();
        Host.runUntil(() -> list(screen).getAdapter().getItemCount() > 0);
        Host.run(500);
        // The retry loads page 1 again, whose first category is Funny.
        assertEquals("Funny", title(list(screen), 0));
        assertEquals(View.GONE, screen.imagesErrorView.getVisibility());
    }

    @Test
    public void tappingACategoryOpensItsGifs() throws Exception {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.runUntil(() -> list(screen).getAdapter().getItemCount() == 5);
        Host.run(500);
        // Cell 1 is the second category, whose id is 2.
        list(screen).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ItemActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("catId", 0));
        // The tap also leaves an interstitial ad set on the screen.
        assertTrue(screen.interstitialAd != null);
    }

    /**
     * Builds unsaved GifItems for the adapter tests. Each image is the name plus .gif, so red
     * gives red.gif, a file the gif server holds.
     */
    static ArrayList<GifItem> items(String... names) {
        ArrayList<GifItem> items = new ArrayList<>();
        for (String name : names) {
            GifItem item = new GifItem();
            item.name = name;
            item.image = name + ".gif";
            items.add(item);
        }
        return items;
    }

    @Test
    public void underAHeaderEachCellShowsTheItemAfterIt() {
        View header = new View(RuntimeEnvironment.getApplication());
        // With a header at position 0, cell 1 shows item 0 and cell 2 shows item 1.
        CatAdapter adapter = new CatAdapter(items("Funny", "Love")) {{ customHeaderView = header; }};
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int position = 1; position <= 2; position++) {
            RecyclerView.ViewHolder cell = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(cell, position);
            assertEquals(position == 1 ? "Funny" : "Love",
                    ((TextView) cell.itemView.findViewById(R.id.tvTitle)).getText().toString());
        }
    }
}
