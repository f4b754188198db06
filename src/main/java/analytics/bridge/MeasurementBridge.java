/*
 * Wraps an AppMeasurementSdk so that events are logged and listeners are registered only after the
 * EventValidator checks pass. forwardEvent validates the origin, params and event, tags one event,
 * then logs through the SDK. registerListener accepts only the "fiam" and "clx" origins and
 * attaches at most one holder per origin. It records that holder in the shared listeners map and
 * returns a ReminderDatabase built from this bridge. The constructor must receive a non-null SDK.
 */
package analytics.bridge;

import analytics.events.ClxEventHolder;
import analytics.events.ClxEventListener;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class MeasurementBridge implements ModuleHolder {
    public final AppMeasurementSdk measurementSdk;
    /**
     * Maps each origin string to its holder object; ConcurrentHashMap rejects null values, so a
     * present key always means a stored holder.
     */
    public final ConcurrentHashMap listeners;
    public static volatile MeasurementBridge instance;

    /**
     * If any of the three validator checks fails, the call returns silently: nothing is logged and
     * no error is raised.
     */
    public final void forwardEvent(String origin, String event, Bundle param) {
        if (!analytics.events.EventValidator.isValidOrigin(origin)) {
            return;
        }
        if (!analytics.events.EventValidator.hasValidParams(param, event)) {
            return;
        }
        if (!analytics.events.EventValidator.isValidEvent(param, origin, event)) {
            return;
        }
        // The caller's Bundle is changed in place, so for origin "clx" with event "_ae" the
        // caller's own Bundle also ends up with "_r" set to 1.
        if ("clx".equals(origin) && "_ae".equals(event)) {
            param.putLong("_r", 1L);
        }
        AppMeasurementSdk sdk = this.measurementSdk;
        sdk.logEvent(origin, event, param);
    }

    /**
     * Returns null when the origin is invalid, already has a holder, or is neither "fiam" nor
     * "clx"; otherwise returns a ReminderDatabase tied to this bridge and origin, with 3 as its
     * third argument.
     */
    public final data.ReminderDatabase registerListener(data.ReminderDatabase db, String origin) {
        Object listener = null;
        Preconditions.checkNotNull(db);
        if (!analytics.events.EventValidator.isValidOrigin(origin)) {
            return null;
        }
        // Only one listener per origin
        if (!origin.isEmpty()) {
            ConcurrentHashMap map = this.listeners;
            if (map.containsKey(origin)) {
                Object entry = map.get(origin);
                if (entry != null) {
                    return null;
                }
            }
        }
        // Each branch keeps db in a new holder, wraps the holder in a listener and registers that
        // listener with the SDK. The fiam holder also gets an empty event-name set, which is
        // assigned after registration.
        if ("fiam".equals(origin)) {
            analytics.events.FiamEventHolder holder = new analytics.events.FiamEventHolder();
            holder.database = db;
            AppMeasurementSdk sdk = this.measurementSdk;
            sdk.registerOnMeasurementEventListener(new analytics.events.FiamEventListener(holder));
            listener = holder;
            holder.eventNames = new HashSet();
        } else {
            Object listener2 = null;
            if ("clx".equals(origin)) {
                ClxEventHolder holder2 = new ClxEventHolder();
                holder2.database = db;
                AppMeasurementSdk sdk2 = this.measurementSdk;
                sdk2.registerOnMeasurementEventListener(new ClxEventListener(holder2));
                listener2 = holder2;
            }
            listener = listener2;
        }
        // For any other origin, listener stays null, so nothing is stored and null is returned.
        if (listener != null) {
            ConcurrentHashMap map3 = this.listeners;
            map3.put(origin, listener);
            data.ReminderDatabase returnDb = new data.ReminderDatabase(this, origin, 3);
            return returnDb;
        }
        return null;
    }

    public MeasurementBridge(AppMeasurementSdk measurementSdk) {
        super();
        Preconditions.checkNotNull(measurementSdk);
        this.measurementSdk = measurementSdk;
        this.listeners = new ConcurrentHashMap();
    }
}
