/*
 * Runs RxJava work on the thread of a given Android Handler. scheduleDirect posts a task straight
 * to the handler. Each Worker from createWorker posts its tasks as messages tagged with itself, so
 * disposing the worker removes all of them at once. Both paths wrap the task in ScheduledRunnable,
 * which can be cancelled on its own and reports any exception from the task as fatal.
 */
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

final class HandlerScheduler extends Scheduler {
    private final Handler handler;

    HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        } else if (unit == null) {
            throw new NullPointerException("unit == null");
        } else {
            // The plugin hook may replace run before it is wrapped, so the wrapper runs the hooked
            // task.
            run = RxJavaPlugins.onSchedule(run);
            ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);
            // Negative delays are clamped to zero; for example, -5 seconds becomes 0 ms and the
            // task runs as soon as the handler reaches it.
            this.handler.postDelayed(scheduled, Math.max(0, unit.toMillis(delay)));
            return scheduled;
        }
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(this.handler);
    }

    private static final class ScheduledRunnable implements Disposable, Runnable {
        private final Runnable delegate;
        private volatile boolean disposed;
        private final Handler handler;

        ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void dispose() {
            this.disposed = true;
            this.handler.removeCallbacks(this);
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void run() {
            try {
                this.delegate.run();
            } catch (Throwable t) {
                IllegalStateException ex = new IllegalStateException("Fatal Exception thrown on Scheduler.", t);
                RxJavaPlugins.onError(ex);
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, ex);
            }
        }
    }

    private static final class HandlerWorker extends Scheduler.Worker {
        private volatile boolean disposed;
        private final Handler handler;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) {
                throw new NullPointerException("run == null");
            } else if (unit == null) {
                throw new NullPointerException("unit == null");
            } else if (this.disposed) {
                return Disposables.disposed();
            } else {
                run = RxJavaPlugins.onSchedule(run);
                ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);
                // tagging the message with this worker lets dispose() drop all of its pending messages
                Message message = Message.obtain(this.handler, scheduled);
                message.obj = this;
                this.handler.sendMessageDelayed(message, Math.max(0, unit.toMillis(delay)));
                // disposed is read again after sending, because dispose() on another thread may
                // have run between the first check and the send and missed this message; in that
                // case it is removed here.
                if (!this.disposed) {
                    return scheduled;
                }
                this.handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }
        }

        @Override
        public void dispose() {
            this.disposed = true;
            // The token this matches the obj set in schedule, so every pending message from this
            // worker is dropped; tasks from scheduleDirect are untouched.
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }
}
