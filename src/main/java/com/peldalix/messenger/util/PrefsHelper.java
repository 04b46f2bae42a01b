/*
 * Reads and writes integers in one private SharedPreferences file, used here for the ad counter.
 */
package com.peldalix.messenger.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static final String ADSCOUNT = "ADSCOUNT";



    public static void putInt(Context context, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences("speedometer_technoroid", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);

        Logger.logError("" + value);
        // commit writes synchronously on the calling thread, so the value is stored before putInt
        // returns.
        editor.commit();
    }


    public static int getInt(Context context, String key, int defVal) {
        SharedPreferences prefs = context.getSharedPreferences("speedometer_technoroid", Context.MODE_PRIVATE);
        return prefs.getInt(key, defVal);
    }


}
