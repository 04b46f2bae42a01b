/*
 * Tests TestActivity on category 1. Its list shows an ad banner after every four gifs, and
 * load-more waits about a second before asking for the next page.
 */
package com.peldalix.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.peldalix.messenger.AppTestRunner;
import com.peldalix.messenger.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestActivityTest {

    @Test
    public void listsGifsWithABannerAfterEveryFourAndWaitsASecondToLoadMore() throws Exception {
        TestActivity screen = Robolectric.buildActivity(TestActivity.class,
                new Intent().putExtra("catId", 1).setClassName("com.peldalix.messenger", TestActivity.class.getName()))
                .setup().get();
        RecyclerView list = (RecyclerView) screen.rvGifCat.getChildAt(0);
        // Five rows: four gifs and the banner after them.
        Host.runUntil(() -> list.getAdapter().getItemCount() >= 5);
        Host.run(300);
        assertEquals("Laughing cat", MainActivityTest.title(list, 0));
        // Row 3 is the fourth gif of page 1.
        assertEquals("Oops", MainActivityTest.title(list, 3));
        list.scrollToPosition(4);
        Host.run(300);
        // Row 4 holds an AdView as its first child.
        assertTrue(((ViewGroup) list.findViewHolderForAdapterPosition(4).itemView).getChildAt(0) instanceof AdView);

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        int before = list.getAdapter().getItemCount();
        // 800 ms after reaching the end there are still no new rows; runUntil then waits for them
        // to arrive.
        Host.run(800);
        assertEquals("still waiting", before, list.getAdapter().getItemCount());
        Host.runUntil(() -> list.getAdapter().getItemCount() > before);
    }
}
