package com.peldalix.messenger.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.peldalix.messenger.R;

import java.util.ArrayList;
import java.util.List;

import rebus.permissionutils.PermissionEnum;
import rebus.permissionutils.d;

/**
 * Entry screen. On Android 6.0 and later it asks for storage write permission (used for sharing
 * gifs), then opens MainActivity after a fixed delay.
 */
public class SplashActivity extends AppCompatActivity implements rebus.permissionutils.b_2 {


    /**
     * Wait before MainActivity opens: 3000 ms.
     */
    private long splashDelay = 3000; //3 secs

    private Runnable launchMainRunnable = new Runnable() {
        @Override
        public void run() {
            // Finishing first keeps the splash out of the back stack, so Back from MainActivity
            // does not return here.
            finish();
            MainActivity.launch(SplashActivity.this);
        }
    };


    private void showPermissionRationale(final rebus.permissionutils.a_2.a_3 request) {
        new AlertDialog.Builder(this)
                .a("Permission needed")
                .b("This app really need to use this permission.For sharing gif, Do you want to authorize it?")
                .a("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.a(true);
                    }
                })
                .b("NOT NOW", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.a(false);
                    }
                })
                .c();
    }

    private boolean hasStoragePermission() {
        return d.a(this, PermissionEnum.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * Result of the permission request. The flow restarts through checkPermissionAndStart, which
     * schedules MainActivity once the permission is held.
     */
    @Override
    public void a(ArrayList<PermissionEnum> grantedList, ArrayList<PermissionEnum> deniedList, ArrayList<PermissionEnum> blockedList, ArrayList<PermissionEnum> ignoredList) {
        List<String> permissions = new ArrayList<>();
        String[] array = new String[permissions.size()];
        array = permissions.toArray(array);
        checkPermissionAndStart();
    }

    public void checkPermissionAndStart() {
        // Below API 23, permissions are granted at install time, so the runtime request is skipped
        // and the delay starts right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasStoragePermission()) {
                rebus.permissionutils.c.a((Context) this)
                        .a(PermissionEnum.WRITE_EXTERNAL_STORAGE)
                        .a(true)
                        .a(new rebus.permissionutils.a_2() {
                            @Override
                            public void a(rebus.permissionutils.a_2.a_3 request) {
                                showPermissionRationale(request);
                            }
                        })
                        .a(this)
                        .a();
            } else {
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
        // Passes the system result to the permission library so the listener registered in
        // checkPermissionAndStart receives it.
        rebus.permissionutils.c.a(requestCode, permissions, grantResults);
    }
}
