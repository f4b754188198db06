/*
 * Packs a target, an int and a payload into a Runnable whose run method picks one of several
 * callbacks by kind, casting target and payload to the types that kind expects. The two
 * constructors store the same fields and differ only in parameter order, so callers must match the
 * order to the overload they use.
 */
package app.task;

import source.SourceId;

import util.ListenerEvent;
import util.ListenerHolder;

import player.SourceList;

import analytics.AnalyticsCollector;
import analytics.AnalyticsSink;

import android.util.Pair;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import events.EventListener;
import events.EventSource;

import forwarding.ForwardingListener;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Runnable that dispatches one of several callbacks, selected by {@code kind}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; any value without its own case uses the listener-set branch.
     */
    public final int kind;
    public final int intArg;
    public final Object target;
    public final Object payload;

    public DispatchTask(Object target, Object payload, int intArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.intArg = intArg;
    }

    public DispatchTask(Object target, int intArg, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.intArg = intArg;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int intArg = this.intArg;
        Object payload = this.payload;
        Object target = this.target;
        // Kinds 0 and 1 deliver intArg and payload to a ResultCallback, through an
        // AssetFileLoader's listener for 0; kind 3 unpacks a Pair of an Integer and a SourceId for
        // the analytics collector of the owner's SourceList.
        switch (kind) {
            case 0:
                AssetFileLoader loader = (AssetFileLoader) target;
                loader.listener.onResult(intArg, payload);
                return;
            case 1:
                ((ResultCallback) target).onResult(intArg, payload);
                return;
            case 2:
                MaxAdPlacer.b((MaxAdPlacer) target, intArg, (Collection) payload);
                return;
            case 3:
                ForwardingListener owner = (ForwardingListener) target;
                Pair pair = (Pair) payload;
                SourceList sources = (SourceList) owner.parent;
                AnalyticsSink sink = sources.analytics;
                AnalyticsCollector session = (AnalyticsCollector) sink;
                int intValue = (Integer) pair.first;
                SourceId second = (SourceId) pair.second;
                session.onSessionEvent(intValue, second, intArg);
                return;
            case 4:
                EventSource source = (EventSource) target;
                ((EventListener) payload).onEvent(source.index, source.id, intArg);
                return;
            default:
                // The CopyOnWriteArraySet iterator walks a snapshot, so holders added or removed
                // during callbacks don't change this pass; released holders are skipped, and an
                // intArg of -1 adds no flag.
                CopyOnWriteArraySet listeners = (CopyOnWriteArraySet) target;
                ListenerEvent callback = (ListenerEvent) payload;
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    ListenerHolder next = (ListenerHolder) iterator.next();
                    if (!next.released) {
                        if (intArg != -1) {
                            next.flags.add(intArg);
                        }
                        next.pendingEvent = true;
                        callback.invoke(next.listener);
                    }
                }
                return;
        }
    }
}
