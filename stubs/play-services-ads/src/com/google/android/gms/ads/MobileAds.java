// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: an ad service is
// not rebuilt. Written from the app's calls; nothing is sent anywhere.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing here, while the SDK initializes itself.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
