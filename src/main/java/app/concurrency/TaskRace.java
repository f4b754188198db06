/*
 * Combines two Tasks into one whose outcome is set through a single TaskCompletionSource that both
 * tasks report to.
 */
package app.concurrency;

import continuations.RaceCallback;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskRace {
    public static final androidx.arch.core.executor.a_2 executor = new androidx.arch.core.executor.a_2(15);

    /**
     * The completion source is bound to the cancellation token, and the same RaceCallback,
     * AtomicBoolean and token source are attached to both inputs, so whichever input finishes runs
     * the callback against shared state; the returned task completes only as that callback sets
     * it.
     */
    public static Task race(Task taskA, Task taskB) {
        CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        CancellationToken token = cancellationTokenSource.getToken();
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource(token);

        AtomicBoolean isCompleted = new AtomicBoolean(false);
        RaceCallback continuation = new RaceCallback(taskCompletionSource, isCompleted, cancellationTokenSource, 8);

        taskA.continueWithTask(executor, continuation);
        taskB.continueWithTask(executor, continuation);
        return taskCompletionSource.getTask();
    }
}
