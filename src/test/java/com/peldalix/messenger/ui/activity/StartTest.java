/*
 * Checks what the application sets up at start, and the splash screen's flow. If storage is
 * already granted, the splash opens MainActivity after three seconds. If it is denied, the splash
 * goes through the rationale dialog and then goes on. answer feeds permission results as the
 * system would, and the last field lets it tell a new request from one already answered.
 */
package com.peldalix.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.peldalix.messenger.AppTestRunner;
import com.peldalix.messenger.Host;
import com.peldalix.messenger.api.ApiClient;
import com.peldalix.messenger.app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

@RunWith(AppTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Test
    public void startsTheApplicationAndItsLauncher() {
        assertTrue(app instanceof MyApplication);
        assertTrue(Fresco.hasBeenInitialized());
        // The application sets Calligraphy's default font.
        assertEquals("fonts/Abel-Regular.ttf", CalligraphyConfig.get().getFontPath());
        assertNotNull(((MyApplication) app).apiClient);
        assertNotNull(ApiClient.gifService);
        assertTrue(FacebookSdk.isInitialized());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher is the splash.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        // Debug logging for app events makes the SDK write its activation event to the log, where
        // ShadowLog collects it.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Activities wrap their base context for Calligraphy fonts.
        assertTrue(screen.getBaseContext() instanceof CalligraphyContextWrapper);
        assertTrue(ShadowLog.getLogsForTag("FacebookSDK.AppEvents").stream()
                .anyMatch(log -> log.msg.contains("fb_mobile_activate_app")));
    }

    @Test
    public void splashOpensMainActivityAfterThreeSecondsOncePermitted() throws Exception {
        // The permission is granted before setup, so the splash does not ask for it.
        shadowOf(app).grantPermissions(storage);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 2.9 s nothing has started; at 3.1 s MainActivity has started and the splash is
        // finishing.
        Host.run(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Host.run(200);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAsksForStorageAgainOnOkAndGoesOnAfterNotNow() throws Exception {
        // With a rationale due, a denial shows the explaining dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash asks for storage as it starts.
        assertEquals(storage, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);

        // The first denial, answered without checking that the request is new.
        answer(splash, PackageManager.PERMISSION_DENIED, false);
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        // OK asks again; the looper step lets that request go out.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(50);
        // The second denial must answer a new request.
        answer(splash, PackageManager.PERMISSION_DENIED, true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // 3.1 s covers the three-second wait.
        Host.run(3100);
        // The last request is still the one already answered, so Not now asked nothing more.
        assertSame("not asked again", last, shadowOf(splash).getLastRequestedPermission());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The request answered last, kept between calls to answer.
     */
    private ShadowActivity.PermissionsRequest last;

    /** Answers the last request, which must be a new one when asked is set. */
    private void answer(SplashActivity splash, int result, boolean asked) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (asked) {
            assertNotSame("asked again", last, request);
        }
        last = request;
        // as the system delivers it: the request is over, then the activity hears the answer
        ReflectionHelpers.setField(Activity.class, splash, "mHasCurrentPermissionsRequest", false);
        splash.onRequestPermissionsResult(request.requestCode, new String[]{storage}, new int[]{result});
    }
}
