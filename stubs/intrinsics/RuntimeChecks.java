// Stand-in for the Kotlin stdlib's stack-trace trimming (kotlin.jvm.internal.Intrinsics.sanitizeStackTrace,
// package-private there), used by app.util4.CommonUtils: drops the frames up to the last one of the named class.
package intrinsics;

import java.util.Arrays;

public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static <T extends Throwable> T trimStackTrace(String classNameToDrop, T throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int lastDropped = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastDropped = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastDropped + 1, stackTrace.length));
        return throwable;
    }
}
