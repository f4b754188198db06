// Stand-in for the continuation of Crashlytics' Utils.race (an R8-merged lambda): the first task to succeed or fail
// completes the race; when both end without a result, the race is cancelled.
package continuations;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RaceCallback implements Continuation<Object, Task<Void>> {
    public final TaskCompletionSource<Object> result;
    public final AtomicBoolean otherTaskCompleted;
    public final CancellationTokenSource cancellation;
    public final int kind;

    public RaceCallback(TaskCompletionSource<Object> result, AtomicBoolean otherTaskCompleted,
            CancellationTokenSource cancellation, int kind) {
        this.result = result;
        this.otherTaskCompleted = otherTaskCompleted;
        this.cancellation = cancellation;
        this.kind = kind;
    }

    @Override
    public Task<Void> then(Task<Object> task) {
        if (task.isSuccessful()) {
            result.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            result.trySetException(task.getException());
        } else if (otherTaskCompleted.getAndSet(true)) {
            cancellation.cancel();
        }
        return Tasks.forResult(null);
    }
}
