/*
 * Tests AndroidSchedulers.mainThread: values observed on it arrive on the main looper's thread,
 * and a disposed worker runs neither its pending work nor new work.
 */
package io.reactivex.android.schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.peldalix.messenger.AppTestRunner;
import com.peldalix.messenger.Host;

@RunWith(AppTestRunner.class)
public class HandlerSchedulerTest {

    @Test
    public void mainThreadDeliversOnTheMainThread() throws Exception {
        List<Thread> threads = new ArrayList<>();
        // The value is emitted on an IO thread and handed to the main looper, which Host.runUntil
        // drives.
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> threads.add(Thread.currentThread()));
        Host.runUntil(() -> !threads.isEmpty());
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
    }

    @Test
    public void aDisposedWorkerPostsNothing() {
        List<String> ran = new ArrayList<>();
        Scheduler.Worker worker = AndroidSchedulers.mainThread().createWorker();
        // The task is still pending for 10 ms on the paused looper when dispose comes.
        worker.schedule(() -> ran.add("pending"), 10, TimeUnit.MILLISECONDS);
        worker.dispose();
        assertTrue(worker.isDisposed());
        // Scheduling after dispose gives back a task that is already disposed.
        assertTrue(worker.schedule(() -> ran.add("after dispose")).isDisposed());
        // Advancing one second runs anything due, well past 10 ms, yet nothing runs.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(new ArrayList<String>(), ran);
    }
}
