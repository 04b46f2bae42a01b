/*
 * Advances Robolectric's paused main looper in 50 ms steps and sleeps the same time after each
 * step, so real background threads can finish and post back. runUntil polls its condition between
 * those steps.
 */
package com.peldalix.messenger;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The host's clock: runs the main looper while the app's IO threads work in real time. */
public final class Host {

    private Host() {
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // Allows at most 200 steps of 50 ms, 10 s in all; a condition that already holds runs no
        // step.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            run(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Runs the main looper for the given time, on its clock and on the wall clock. */
    public static void run(long millis) throws InterruptedException {
        // Time goes in whole 50 ms steps, so it rounds up: run(120) runs three steps, 150 ms, and
        // run(0) runs none.
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives IO threads wall time to answer before the next idle.
            Thread.sleep(50);
        }
    }
}
