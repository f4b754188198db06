// Stand-in for Crashlytics' named thread factory (an R8-merged lambda): threads of the task continuation executor of
// app.crashlytics2.TaskAwaiter, numbered from the shared counter.
package p1;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class y_2 implements ThreadFactory {
    public final AtomicLong threadCount;

    public y_2(AtomicLong threadCount) {
        this.threadCount = threadCount;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        thread.setName("awaitEvenIfOnMainThread task continuation executor" + threadCount.getAndIncrement());
        return thread;
    }
}
