/*
 * Checks the ad counter kept in preferences under ADSCOUNT. It covers what AdManager answers over
 * eight calls, and how ItemActivity's showInterstitialAd loads an ad on the fourth call and shows
 * it on the eighth. It also checks that leaving the screen with back advances the same counter.
 */
package com.peldalix.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.peldalix.messenger.AppTestRunner;
import com.peldalix.messenger.Host;
import com.peldalix.messenger.util.AdManager;
import com.peldalix.messenger.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class InterstitialRuleTest {

    @Test
    public void adManagerAllowsEveryFourthCall() {
        ItemActivity screen = ItemActivityTest.open(1);
        StringBuilder allowed = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            allowed.append(AdManager.tryShowAd(screen) ? 'Y' : '-');
        }
        // Only calls four and eight are allowed.
        assertEquals("---Y---Y", allowed.toString());
        // Eight calls raise the stored count from its default of 1 to 9.
        assertEquals(9, PrefsHelper.getInt(screen, PrefsHelper.ADSCOUNT, 1));
    }

    @Test
    public void theFourthCallLoadsTheInterstitialAndTheEighthShowsIt() throws Exception {
        ItemActivity screen = ItemActivityTest.open(1);
        for (int i = 0; i < 3; i++) {
            assertFalse(screen.showInterstitialAd());
        }
        assertTrue("loads it", screen.showInterstitialAd());
        // Lets the ad load, in looper time and real time, before the next calls.
        Host.run(100);
        for (int i = 0; i < 3; i++) {
            assertFalse(screen.showInterstitialAd());
        }
        // No dialog yet: a loaded ad is not shown until the next allowed call.
        assertNull(ShadowDialog.getLatestDialog());
        // The eighth call returns false, yet it leaves the loaded ad showing as a dialog.
        assertFalse("shows it", screen.showInterstitialAd());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
    }

    @Test
    public void backCountsTowardsTheInterstitial() {
        ItemActivity screen = ItemActivityTest.open(1);
        screen.onBackPressed();
        // One back press counts as one call, so the count goes from 1 to 2, and the screen
        // finishes.
        assertEquals(2, PrefsHelper.getInt(screen, PrefsHelper.ADSCOUNT, 1));
        assertTrue(screen.isFinishing());
    }
}
