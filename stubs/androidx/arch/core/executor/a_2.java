// Stand-in for an R8-merged executor lambda (Runnable::run): runs each task at once on the calling thread, as
// app.concurrency.TaskRace and app.task.AssetFileLoader use it.
package androidx.arch.core.executor;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
