// Stand-in for Crashlytics' executor shutdown hook (an R8-merged lambda): shuts the executor down at exit, and
// forces it if it has not finished within 2 units of time.
package app.crashlytics2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorShutdownTask implements Runnable {
    public final ExecutorService executorService;
    public final TimeUnit timeUnit;

    public ExecutorShutdownTask(ExecutorService executorService, TimeUnit timeUnit) {
        this.executorService = executorService;
        this.timeUnit = timeUnit;
    }

    @Override
    public void run() {
        try {
            executorService.shutdown();
            if (!executorService.awaitTermination(2, timeUnit)) {
                executorService.shutdownNow();
            }
        } catch (InterruptedException e) {
            executorService.shutdownNow();
        }
    }
}
