/*
 * Wraps an ExecutorService so that submit() runs runnables one after another on it, by chaining
 * each one onto the Task of the one before.
 */
package app.concurrency;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final ExecutorService executor;
    public final Object lock;
    /**
     * Tail of the chain, guarded by lock; it starts as an already completed task so the first
     * submit is scheduled at once.
     */
    public Task lastTask;

    public SerialExecutor(ExecutorService executorService) {
        this.executor = executorService;
        this.lock = new Object();
        this.lastTask = Tasks.forResult(null);
    }

    /**
     * The continuation ignores the previous outcome, so a runnable still runs after an earlier one
     * threw; its own exception fails only the task returned here.
     */
    public final Task submit(Runnable runnable) {
        synchronized (this.lock) {
            Task continuation = this.lastTask.continueWithTask(this.executor, previous -> {
                runnable.run();
                return Tasks.forResult(null);
            });
            return this.lastTask = continuation;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
