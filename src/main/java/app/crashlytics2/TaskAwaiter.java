/*
 * Blocks the calling thread until a Play services Task finishes or a time limit passes, then turns
 * the task's final state into a normal return or an exception. A continuation on a dedicated
 * single-thread executor counts down a latch. Because of that, the release does not depend on the
 * waiting thread, even when that thread is the main thread. A shutdown hook registered when the
 * class loads hands the executor to ExecutorShutdownTask.
 */
package app.crashlytics2;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskAwaiter {
    private static final long AWAIT_TIMEOUT_MS = 3000;
    private static final long AWAIT_TIMEOUT_SHUTDOWN_MS = 4000;
    static final String CONTINUATION_EXECUTOR_TIME_LIMIT_THREAD_NAME = "awaitEvenIfOnMainThread task continuation executor";
    public static final ExecutorService continuationExecutor;

    static {
        AtomicLong threadCount = new AtomicLong(1L);
        p1.y_2 threadFactory = new p1.y_2(threadCount);
        ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
        // One thread and an unbounded queue. DiscardPolicy drops a task only when the executor
        // refuses it, as after shutdown; the latch is then never counted down, and the wait runs
        // to its limit.
        final ExecutorService executorServiceUnconfigurableExecutorService = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory, discardPolicy));
        final TimeUnit timeUnit = TimeUnit.SECONDS;
        // When the runtime exits, this hook gives the executor and TimeUnit.SECONDS to
        // ExecutorShutdownTask.
        Runtime.getRuntime().addShutdownHook(new Thread(new ExecutorShutdownTask(executorServiceUnconfigurableExecutorService, timeUnit), "Crashlytics Shutdown Hook for " + CONTINUATION_EXECUTOR_TIME_LIMIT_THREAD_NAME));
        continuationExecutor = executorServiceUnconfigurableExecutorService;
    }

    public static void awaitEvenIfOnMainThread(Task<?> task) throws InterruptedException, TimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        task.continueWith(continuationExecutor, finished -> {
            // Runs whether the task succeeded, failed or was cancelled, so the waiting thread is
            // released in every case.
            countDownLatch.countDown();
            return null;
        });
        // The main thread waits 3000 ms, and any other thread waits 4000 ms.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // The await result is not checked; the outcome is read from the task's state below.
            countDownLatch.await(AWAIT_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } else {
            countDownLatch.await(AWAIT_TIMEOUT_SHUTDOWN_MS, TimeUnit.MILLISECONDS);
        }
        if (task.isSuccessful()) {
            // getResult on a successful task returns its value, which is discarded here.
            task.getResult();
            return;
        }
        // A cancelled task is also complete, so cancellation is checked before completion. A task
        // still running after the wait ends in TimeoutException.
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        if (task.isComplete()) {
            throw new IllegalStateException(task.getException());
        }
        throw new TimeoutException();
    }
}
