/*
 * Turns a rollouts state into assignment records, trimming each parameter value, and passes them
 * to the store's cache. A task holding the cache's current assignments is submitted to the store's
 * worker executor only when the cache reports that its update changed something.
 */
package app.crashlytics;

import android.util.Log;

import app.concurrency.CrashExecutors;

import cache.RolloutsCache;

import encoding.RecordEncoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import records.RolloutAssignmentRecord;
import records.RolloutLimits;

import rollouts.ActionItem;
import rollouts.RolloutAssignment;
import rollouts.RolloutAssignmentEntry;

import store.RolloutsStore;

import tasks.TaskRunnable;

public final class RolloutsStateHandler {

    public final RolloutsStore stateStore;

    public RolloutsStateHandler(RolloutsStore store) {
        stateStore = store;
    }

    public final void updateRollouts(ActionItem rolloutsState) {
        Intrinsics.checkNotNullParameter(rolloutsState, "rolloutsState");
        RolloutsStore rolloutsStore = stateStore;
        // Fails with NullPointerException if the state carries no assignment list. An empty list
        // is still passed to the cache as an empty update.
        Iterable<RolloutAssignmentEntry> iterable = rolloutsState.rolloutAssignments;
        Intrinsics.checkNotNullExpressionValue(iterable, "rolloutsState.rolloutAssignments");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<RolloutAssignmentEntry> it = iterable.iterator();
        while (it.hasNext()) {
            // Each entry is cast to RolloutAssignment, so any other implementation of the entry
            // type fails with ClassCastException.
            RolloutAssignment rolloutAssignment = (RolloutAssignment) ((RolloutAssignmentEntry) it.next());
            String rolloutId = rolloutAssignment.rolloutId;
            String parameterKey = rolloutAssignment.parameterKey;
            String parameterValue = rolloutAssignment.parameterValue;
            String variantId = rolloutAssignment.variantId;
            long templateVersion = rolloutAssignment.templateVersion;
            RecordEncoder encoder = RolloutLimits.ENCODER;
            // parameter values longer than 256 characters are cut off
            String value = parameterValue.length() > 256 ? parameterValue.substring(0, 256) : parameterValue;
            arrayList.add(new RolloutAssignmentRecord(rolloutId, parameterKey, value, variantId, templateVersion));
        }
        RolloutsCache cache;
        cache = (RolloutsCache) rolloutsStore.rolloutsCache;
        // The cache lock is held across update and getAssignments. Another thread holding that
        // same lock therefore cannot change the cache between the two calls, so the submitted list
        // matches this update.
        synchronized (cache) {
            if (((RolloutsCache) rolloutsStore.rolloutsCache).update(arrayList)) {
                List assignments = ((RolloutsCache) rolloutsStore.rolloutsCache).getAssignments();
                ((CrashExecutors) rolloutsStore.executors).worker.submit(new TaskRunnable(15, rolloutsStore, assignments));
            }
        }
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
}
