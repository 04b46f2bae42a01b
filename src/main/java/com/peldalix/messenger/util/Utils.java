/*
 * Small helpers for toasts, installed-package checks and blank-string tests.
 */
package com.peldalix.messenger.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.text.DecimalFormat;

public class Utils {

    /**
     * The pattern forces no integer digit and at most two decimals, so 0.5 formats as .5 and 3.456
     * as 3.46.
     */
    public static DecimalFormat decimalFormat = new DecimalFormat(".##");

    public static void showToast(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            // A missing package throws NameNotFoundException, which is turned into false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public static boolean isNotEmpty(String str) {
        // Trims first, so null, empty and whitespace-only strings all count as empty.
        if (str != null && str.trim().length() > 0)
            return true;

        return false;
    }
}
