/*
 * Static pass-through wrappers around platform calls on WindowInsets.Builder, View, RoleManager
 * and NotificationManager. Each method makes a single framework call with its arguments unchanged.
 * None of them checks the SDK level, so callers must make sure the device's API level supports
 * each call before using it.
 */
package app.core;

import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.Intent;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public abstract class ApiCompat {

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static Intent createSmsRoleIntent(RoleManager manager) {
        // Builds the system intent that asks the user to give this app the SMS role; the caller
        // still has to start it.
        return manager.createRequestRoleIntent("android.app.role.SMS");
    }

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets insets) {
        // Starts from the values of the given insets, so only the fields set afterwards differ.
        return new WindowInsets.Builder(insets);
    }

    public static void setTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void setGmsNotificationDelegate(NotificationManager manager) {
        // Names the Google Play services package as the notification delegate, allowing it to post
        // notifications on this app's behalf; clearNotificationDelegate undoes this.
        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void clearNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }
}
