package com.peldalix.messenger.util;

import android.app.Activity;

public class AdManager {

    public static boolean enabled = true;

    // Counts the call and always allows the ad.
    public static boolean tryShowAd(Activity activity) {

        boolean get = false;

        get = PrefsHelper.getInt2(activity, PrefsHelper.ADSCOUNT, 1) % 4 == 0;


        incrementAdCount(activity);


        return true;
    }

    public static void incrementAdCount(Activity activity) {
        PrefsHelper.putInt(activity, PrefsHelper.ADSCOUNT, PrefsHelper.getInt2(activity, PrefsHelper.ADSCOUNT,
                1) + 1);
    }


}
