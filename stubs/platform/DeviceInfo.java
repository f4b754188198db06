// Stand-in for the Kotlin stdlib's Android SDK probe (JDK7PlatformImplementations.ReflectSdkVersion, private
// there), read by app.util3.AppUtils.addSuppressedException: Build.VERSION.SDK_INT, or null off Android.
package platform;

public final class DeviceInfo {
    public static final Integer sdkInt = readSdkInt();

    private DeviceInfo() {
    }

    private static Integer readSdkInt() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return value instanceof Integer && (Integer) value > 0 ? (Integer) value : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
