/*
 * Holds static factories for RxJava schedulers. mainThread builds a new scheduler over a fresh
 * main-looper Handler on every call, so callers never share an instance.
 */
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;

/**
 * Schedulers that run work on Android's threads.
 */
public final class AndroidSchedulers {

    private AndroidSchedulers() {
    }

    /**
     * Runs work on the main thread, through a HandlerScheduler on the main looper.
     */
    public static Scheduler mainThread() {
        return new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
