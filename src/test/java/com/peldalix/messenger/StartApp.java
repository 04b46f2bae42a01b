/*
 * Drives the app from its launcher intent through at most one screen change, stepping looper and
 * wall time together. It then renders the resulting window into a PNG and walks its views to print
 * the visible texts. launch turns any explicit intent into a set-up activity, and printTexts
 * recurses down the view tree.
 */
package com.peldalix.messenger;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as a device would (not a test: mvn test -Dtest=StartApp): the
 * launcher activity, the storage permission granted as at install, the main looper run until the next
 * screen has its answers and images; then saves that screen to target/screen.png and prints its texts.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the launch, so the first screen finds it already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // StartTest shows the splash hands off after three seconds; 3.5 s covers that.
        Host.run(3500);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // When nothing was started, the launcher screen itself is the one saved.
        if (next != null) {
            screen = launch(next);
            Host.run(5000);
        }
        View decor = screen.getWindow().getDecorView();
        // The decor view was laid out by setup, so its size is the window's.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // The host draws no frames by itself: the first draw starts Fresco's fade-in, the second shows it.
        decor.draw(new Canvas(bitmap));
        Host.run(500);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screen.getClass().getSimpleName() + " saved to target/screen.png; its texts:");
        printTexts(decor);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Relies on the intent naming an explicit component; both the launch intent and started
        // intents here do.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // A hidden or gone view hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with empty text are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
