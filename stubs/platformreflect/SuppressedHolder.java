// Stand-in for the Kotlin stdlib's reflective Throwable.addSuppressed lookup (PlatformImplementations.ReflectThrowable,
// private there), used by app.util3.AppUtils.addSuppressedException on old platforms.
package platformreflect;

import java.lang.reflect.Method;

public final class SuppressedHolder {
    public static final Method addSuppressedMethod = find();

    private SuppressedHolder() {
    }

    private static Method find() {
        for (Method method : Throwable.class.getMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (method.getName().equals("addSuppressed") && parameters.length == 1 && parameters[0] == Throwable.class) {
                return method;
            }
        }
        return null;
    }
}
