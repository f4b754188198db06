/*
 * Asks each placed home-screen widget of the app's WidgetProvider to redraw by broadcasting an
 * update that carries their ids.
 */
package app.data;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.util3.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetUpdater implements WidgetRefresher {
    public final Context context;

    public WidgetUpdater(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void updateWidgets() {
        Context context = this.context;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // The component is named by fixed package and class strings, so renaming that class means
        // changing them here; with no widgets placed the id array is empty.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName("com.soltetix.chating.textmessenger.sms", "com.soltetix.chating.textmessenger.sms.feature.widget.WidgetProvider"));
        // "appWidgetIds" is the AppWidgetManager extra key for the target ids; the intent goes to
        // the AppUtils helper with the APPWIDGET_UPDATE action.
        Intent intent = new Intent().putExtra("appWidgetIds", appWidgetIds);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        AppUtils.Companion.sendActionBroadcast(intent, context, "android.appwidget.action.APPWIDGET_UPDATE");
    }
}
