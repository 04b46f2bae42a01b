/*
 * Decides from a persisted call counter whether an interstitial may be shown.
 */
package com.peldalix.messenger.util;

import android.app.Activity;

public class AdManager {

    public static boolean enabled = true;

    // Counts the call and allows the ad on every fourth one.
    public static boolean tryShowAd(Activity activity) {

        // The stored count defaults to 1 and is read before the increment, so successive calls
        // read 1, 2, 3, 4 and the fourth is the first to allow an ad.
        boolean showAd = PrefsHelper.getInt(activity, PrefsHelper.ADSCOUNT, 1) % 4 == 0;


        incrementAdCount(activity);


        return showAd;
    }

    public static void incrementAdCount(Activity activity) {
        PrefsHelper.putInt(activity, PrefsHelper.ADSCOUNT, PrefsHelper.getInt(activity, PrefsHelper.ADSCOUNT,
                1) + 1);
    }


}
