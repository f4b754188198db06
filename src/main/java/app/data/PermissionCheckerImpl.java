/*
 * Answers permission and default-SMS-app questions for the Context it holds.
 */
package app.data;

import android.app.role.RoleManager;
import android.content.Context;
import android.os.Build;
import android.provider.Telephony;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionCheckerImpl implements PermissionManager {
    public final Context context;

    public PermissionCheckerImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final boolean hasPermission(String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED; any other result, including denial, gives false.
        return ContextCompat.checkSelfPermission(this.context, permission) == 0;
    }

    public final boolean isDefaultSmsApp() {
        int sdkInt = Build.VERSION.SDK_INT;
        Context context = this.context;
        boolean isDefault;
        // From API 29 the SMS role decides; a missing RoleManager counts as not being the default.
        if (sdkInt >= 29) {
            RoleManager roleManager = context.getSystemService(RoleManager.class);
            isDefault = false;
            if (roleManager != null && roleManager.isRoleHeld(RoleManager.ROLE_SMS)) {
                isDefault = true;
            }
        } else {
            // Older releases compare the default SMS package with this app's package; areEqual
            // tolerates null, so having no default SMS app gives false.
            isDefault = Intrinsics.areEqual(Telephony.Sms.getDefaultSmsPackage(context), context.getPackageName());
        }
        return isDefault;
    }
}
