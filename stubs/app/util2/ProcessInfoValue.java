// Stand-in for Crashlytics' generated ProcessDetails value class (not in the build): name, pid, importance and
// whether it is the app's default process.
package app.util2;

public final class ProcessInfoValue extends ProcessInfoRecord {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    ProcessInfoValue(String processName, int pid, int importance, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }
}
