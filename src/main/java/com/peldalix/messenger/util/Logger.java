/*
 * Writes messages to logcat at error level under one fixed tag; it is used for response bodies and
 * stored values.
 */
package com.peldalix.messenger.util;

import android.util.Log;

public class Logger {

    public static void logError(String str) {
        Log.e("mmm", str);
    }


}
