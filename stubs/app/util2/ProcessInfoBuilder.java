// Stand-in for Crashlytics' generated ProcessDetails builder (not in the build): bits 1, 2 and 4 of fieldsSet mark
// pid, importance and defaultProcess as set; build() needs them all and a process name.
package app.util2;

public final class ProcessInfoBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;
    public byte fieldsSet;

    public ProcessInfoValue build() {
        if (fieldsSet != 7 || processName == null) {
            throw new IllegalStateException("Missing required properties of the process details");
        }
        return new ProcessInfoValue(processName, pid, importance, defaultProcess);
    }
}
