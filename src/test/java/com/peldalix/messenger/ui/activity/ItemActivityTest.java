/*
 * Tests ItemActivity against the local gif server. It covers paging a category's gifs, an error
 * answer shown as a toast, sharing a cached gif to one app or to any app, and ItemAdapter's
 * positions under a header. open is shared with the other tests in this package.
 */
package com.peldalix.messenger.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.peldalix.messenger.AppTestRunner;
import com.peldalix.messenger.Host;
import com.peldalix.messenger.R;
import com.peldalix.messenger.api.ApiClient;
import com.peldalix.messenger.ui.adapter.ItemAdapter;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemActivityTest {

    /**
     * Builds and sets up the screen with the catId extra. The explicit class name gives the intent
     * a component.
     */
    static ItemActivity open(int catId) {
        return Robolectric.buildActivity(ItemActivity.class,
                new Intent().putExtra("catId", catId).setClassName("com.peldalix.messenger", ItemActivity.class.getName()))
                .setup().get();
    }

    /**
     * The list is the first child of rvGifCat.
     */
    static RecyclerView list(ItemActivity screen) {
        return (RecyclerView) screen.rvGifCat.getChildAt(0);
    }

    @Test
    public void listsACategorysGifsPageByPageUntilTheLast() throws Exception {
        ItemActivity screen = open(1);
        RecyclerView list = list(screen);
        // With pages of four, category 1 grows to 4, then 8, then 10 rows; each scroll to the last
        // row asks for the next page.
        for (int count : new int[]{4, 8, 10}) {
            Host.runUntil(() -> list.getAdapter().getItemCount() >= count);
            // Lets the new rows bind before scrolling.
            Host.run(300);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        Host.run(1000);
        // After the third page the count stays at 10: no extra footer row is added and no further
        // page is requested.
        assertEquals("no footer, no further page", 10, list.getAdapter().getItemCount());

        // Child 2 of the toolbar is the view whose click finishes the screen.
        screen.getToolbar().getChildAt(2).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anAnswerWithErrorShowsItsMessage() throws Exception {
        open(99);
        // The server answers catId 99 with an error message, and the screen shows that message as
        // a toast.
        Host.runUntil(() -> "No category 99".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sharesACachedGifWithTheChosenApp() throws Exception {
        ItemActivity screen = open(1);
        String url = ApiClient.baseUrl + "red.gif";
        // Sharing reads the image from the cache, so the test waits until red.gif is cached.
        Host.runUntil(() -> screen.isCached(Uri.parse(url)));
        Host.run(300);
        View row = list(screen).findViewHolderForAdapterPosition(0).itemView;

        row.findViewById(R.id.ivWhatsapp).performClick();
        // Without com.whatsapp installed, the screen shows a toast and starts nothing.
        assertEquals("App does not exist", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(screen.getPackageManager()).installPackage(whatsapp);
        Host.run(100);
        row.findViewById(R.id.ivWhatsapp).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/gif", share.getType());
        assertEquals("com.whatsapp", share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.peldalix.messenger.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/temp.gif"));
        // The shared file is temp.gif in the external cache, byte for byte the image the server
        // sent.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/gif-server/data/images/red.gif")),
                Files.readAllBytes(new File(screen.getExternalCacheDir(), "temp.gif").toPath()));

        Host.run(100);
        row.findViewById(R.id.ivMore).performClick();
        assertNull("More lets the user pick any app", shadowOf(screen).getNextStartedActivity().getPackage());
    }

    @Test
    public void underAHeaderTheLastRowBindsTheLastGif() {
        View header = new View(RuntimeEnvironment.getApplication());
        // The double-brace subclass sets customHeaderView, so position 0 is the header and
        // positions 1 and 2 are the two gifs.
        ItemAdapter adapter = new ItemAdapter(MainActivityTest.items("red", "blue")) {{ customHeaderView = header; }};
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 2);
        // Position 2 must map to the second item, blue, and give the row's image view an image to
        // load.
        assertTrue(((com.facebook.drawee.view.SimpleDraweeView) row.itemView.findViewById(R.id.ivGif)).hasController());
    }
}
