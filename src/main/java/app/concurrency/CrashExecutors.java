/*
 * Builds three SerialExecutor chains over two thread pools and offers a static hook that runs a
 * CrashGuard check. taskExecutor and ioExecutor wrap the same background pool but keep separate
 * chains, so work queued on one is not ordered after work queued on the other; blockingExecutor
 * chains work on the second pool.
 */
package app.concurrency;

import intrinsics.Intrinsics;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;

public final class CrashExecutors {
    public final SerialExecutor blockingExecutor;
    public final SerialExecutor ioExecutor;
    public final SerialExecutor taskExecutor;
    public static final CrashGuard crashGuard = new CrashGuard();

    public CrashExecutors(ExecutorService backgroundExecutorService, ExecutorService blockingExecutorService) {
        Intrinsics.checkNotNullParameter(backgroundExecutorService, "backgroundExecutorService");
        Intrinsics.checkNotNullParameter(blockingExecutorService, "blockingExecutorService");
        this.taskExecutor = new SerialExecutor(backgroundExecutorService);
        this.ioExecutor = new SerialExecutor(backgroundExecutorService);
        Tasks.forResult(null);
        this.blockingExecutor = new SerialExecutor(blockingExecutorService);
    }

    /**
     * Passes a fresh BooleanCheck and LogAction.NO_OP to CrashGuard.check; the action runs only if
     * the check yields false.
     */
    public static final void ensureLogged() {
        BooleanCheck booleanCheck = new BooleanCheck(0);
        LogAction logAction = LogAction.NO_OP;
        CrashGuard.check(booleanCheck, logAction);
    }
}
