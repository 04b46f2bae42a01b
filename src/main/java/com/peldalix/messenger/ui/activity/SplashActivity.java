/*
 * Shows the splash layout and, on Android 6.0 and later, asks for external storage write
 * permission when it is not yet granted. It then opens MainActivity after a fixed delay. Each path
 * through checkPermissionAndStart ends with launchMainRunnable posted after splashDelay: directly
 * when no request is needed, or from result once the permission library reports back.
 * onRequestPermissionsResult forwards the system's answer to PermissionManager, which is how the
 * library learns the outcome and calls result.
 */
package com.peldalix.messenger.ui.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.peldalix.messenger.R;

import java.util.ArrayList;

import rebus.permissionutils.PermissionEnum;
import rebus.permissionutils.PermissionUtils;

public class SplashActivity extends AppCompatActivity implements rebus.permissionutils.FullCallback {


    /**
     * Delay in milliseconds before MainActivity opens, shared by all three scheduling paths.
     */
    private long splashDelay = 3000; //3 secs

    /**
     * Finishing first keeps the splash out of the back stack; the activity is still a usable
     * context for the launch call right after.
     */
    private Runnable launchMainRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
            MainActivity.launch(SplashActivity.this);
        }
    };


    /**
     * Shown when the library asks again after a refusal. OK passes true so the request is
     * repeated, and NOT NOW passes false.
     */
    private void showPermissionRationale(final rebus.permissionutils.AskAgainCallback.UserResponse request) {
        new AlertDialog.Builder(this)
                .setTitle("Permission needed")
                .setMessage("This app really need to use this permission.For sharing gif, Do you want to authorize it?")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.result(true);
                    }
                })
                .setNegativeButton("NOT NOW", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.result(false);
                    }
                })
                .show();
    }

    private boolean hasStoragePermission() {
        return PermissionUtils.isGranted(this, PermissionEnum.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * Result of the permission request. MainActivity is scheduled whether or not the permission
     * was given, so a declined request does not keep the splash asking.
     */
    @Override
    public void result(ArrayList<PermissionEnum> grantedList, ArrayList<PermissionEnum> deniedList, ArrayList<PermissionEnum> blockedList, ArrayList<PermissionEnum> ignoredList) {
        new Handler().postDelayed(launchMainRunnable, splashDelay);
    }

    public void checkPermissionAndStart() {
        // Runtime permission requests exist only from API 23 (M). Older versions get the
        // permission at install time, so they go straight to the delayed launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasStoragePermission()) {
                // askAgain(true) with this callback has the library show the rationale dialog
                // after a refusal instead of stopping at the first answer.
                rebus.permissionutils.PermissionManager.with(this)
                        .permission(PermissionEnum.WRITE_EXTERNAL_STORAGE)
                        .askAgain(true)
                        .askAgainCallback(new rebus.permissionutils.AskAgainCallback() {
                            @Override
                            public void showRequestPermission(rebus.permissionutils.AskAgainCallback.UserResponse request) {
                                showPermissionRationale(request);
                            }
                        })
                        .callback(this)
                        .ask();
            } else {
                // The Handler is created on the main thread during onCreate, so the launch runs on
                // the UI thread after the delay.
                new Handler().postDelayed(launchMainRunnable, splashDelay);
            }
        } else {
            new Handler().postDelayed(launchMainRunnable, splashDelay);
        }

    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        checkPermissionAndStart();

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the library never sees the grant results.
        rebus.permissionutils.PermissionManager.handleResult(requestCode, permissions, grantResults);
    }
}
