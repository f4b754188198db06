/*
 * Describes the app's own processes for crash reporting. getRunningProcesses asks ActivityManager
 * for the running processes and keeps those that share the app's uid. It turns each one into a
 * built record and flags as default the one whose name matches the application's process name.
 * getCurrentProcess searches that list for Process.myPid(). When nothing matches, it builds a
 * fallback record through createProcessInfo$default from the name the platform reports, with
 * importance zero and not default.
 */
package app.crashlytics;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.util2.ProcessInfoBuilder;
import app.util2.ProcessInfoRecord;
import app.util2.ProcessInfoValue;

public final class ProcessInfoUtils {

    public static final ProcessInfoUtils DEFAULT = new ProcessInfoUtils();
    public static final ProcessInfoUtils SHARED = new ProcessInfoUtils();

    /**
     * Bit 4 of mask resets importance to 0, and no other bit is read. Each builder assignment is
     * paired with a fieldsSet bit: 1 after pid, 2 after importance, 4 after defaultProcess. For
     * mask 12 (binary 1100) bit 4 is set, so importance becomes 0 whatever was passed.
     */
    public static ProcessInfoValue createProcessInfo$default(ProcessInfoUtils processInfoUtils, String processName, int pid, int importance, int mask) {
        if ((mask & 4) != 0) {
            importance = 0;
        }
        // Throws NullPointerException when processInfoUtils is null, although nothing else on it
        // is used.
        processInfoUtils.getClass();
        ProcessInfoBuilder builder = new ProcessInfoBuilder();
        builder.processName = processName;
        builder.pid = pid;
        byte flags = (byte) (builder.fieldsSet | 1);
        builder.importance = importance;
        builder.defaultProcess = false;
        builder.fieldsSet = (byte) ((byte) (flags | 2) | 4);
        return builder.build();
    }

    public static ArrayList getRunningProcesses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        // A missing or differently typed service gives null here, which ends as an empty result
        // list rather than an error.
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        if (runningAppProcesses == null) {
            runningAppProcesses = EmptyList.INSTANCE;
        }
        ArrayList processes = (ArrayList) CollectionsKt.filterNotNull((Iterable) runningAppProcesses);
        ArrayList arrayList = new ArrayList();
        for (Object next : processes) {
            // Only processes with the app's own uid are kept, so other apps' entries are dropped.
            if (((ActivityManager.RunningAppProcessInfo) next).uid == uid) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator<ActivityManager.RunningAppProcessInfo> it = arrayList.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = it.next();
            ProcessInfoBuilder builder = new ProcessInfoBuilder();
            String infoProcessName = info.processName;
            // A null process name aborts the whole call with NullPointerException instead of
            // skipping that entry.
            if (infoProcessName != null) {
                builder.processName = infoProcessName;
                builder.pid = info.pid;
                byte flags = (byte) (builder.fieldsSet | 1);
                builder.importance = info.importance;
                builder.fieldsSet = (byte) (flags | 2);
                // Only the process whose name equals applicationInfo.processName is marked
                // default.
                builder.defaultProcess = Intrinsics.areEqual(infoProcessName, processName);
                builder.fieldsSet |= 4;
                ProcessInfoValue processInfo = builder.build();
                arrayList2.add(processInfo);
            } else {
                throw new NullPointerException("Null processName");
            }
        }
        return arrayList2;
    }

    public void logAtLevel(int level) {
        if (4 > level) {
            Log.isLoggable("FirebaseCrashlytics", level);
        }
    }

    public ProcessInfoRecord getCurrentProcess(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int myPid = android.os.Process.myPid();
        // Takes the first entry whose pid matches, and the list is rebuilt from ActivityManager on
        // every call.
        Iterator it = getRunningProcesses(context).iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            if (((ProcessInfoValue) ((ProcessInfoRecord) next)).pid == myPid) {
                obj = next;
                break;
            }
        }
        ProcessInfoRecord processInfoRecord = (ProcessInfoRecord) obj;
        if (processInfoRecord != null) {
            return processInfoRecord;
        }
        String str;
        // API 33 and up reads the name from Process. API 28 to 32 reads it from Application and
        // turns null into an empty string. Older releases use an empty string.
        if (Build.VERSION.SDK_INT >= 33) {
            str = android.os.Process.myProcessName();
            Intrinsics.checkNotNullExpressionValue(str, "{\n      Process.myProcessName()\n    }");
        } else {
            if (Build.VERSION.SDK_INT >= 28) {
                str = Application.getProcessName();
                if (str == null) {
                    str = "";
                }
            } else {
                str = "";
            }
        }
        return createProcessInfo$default(this, str, myPid, 0, 12);
    }
}
