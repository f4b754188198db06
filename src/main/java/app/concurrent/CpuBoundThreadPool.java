/*
 * Runs tasks on a thread pool whose default size comes from the CPU count, with at most 100 tasks
 * waiting in a bounded queue. The static block sets corePoolSize once per class load. The
 * constructor takes the core and maximum thread counts from the caller. Every task start briefly
 * takes the public lock first.
 */
package app.concurrent;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

import app.io.FileNameFilter;

public final class CpuBoundThreadPool extends ThreadPoolExecutor {
    public static final int corePoolSize;
    public final ReentrantLock lock = new ReentrantLock();

    // Pool size is twice the number of CPU cores plus one, falling back to 1.
    static {
        int size = 0;
        Pattern pattern = Pattern.compile("cpu[0-9]+");
        int availableProcessors = 1;
        try {
            File[] files = new File("/sys/devices/system/cpu/").listFiles(new FileNameFilter(pattern, 1));
            if (files != null) {
                size = files.length;
            } else {
                size = 0;
            }
        } catch (SecurityException unused) {
        }
        // A null listing, a SecurityException or no matching entries all leave size at 0, so the
        // JVM's processor count is used.
        if (size <= 0) {
            size = Runtime.getRuntime().availableProcessors();
        }
        if (size > 0) {
            // For example, 4 matching cpu entries give 4 * 2 + 1 = 9.
            availableProcessors = (size * 2) + 1;
        }
        corePoolSize = availableProcessors;
    }

    public CpuBoundThreadPool(int i, int i2) {
        // With zero keep-alive, idle threads above the core count end at once. Once 100 tasks are
        // queued, extra threads are added up to i2, and after that the executor's rejection
        // handler runs.
        super(i, i2, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(100));
        this.lock.newCondition();
    }

    @Override // java.util.concurrent.ThreadPoolExecutor
    public final void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        ReentrantLock reentrantLock = this.lock;
        // Taking and then dropping the lock makes each worker wait here while any other thread
        // holds it, so holding the lock pauses the start of new tasks.
        reentrantLock.lock();
        reentrantLock.unlock();
    }
}
