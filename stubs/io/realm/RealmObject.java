// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/** Base of the models. A managed object is the instance the store keeps; deleting it makes it invalid. */
public abstract class RealmObject implements RealmModel {
    transient ObjectStore store;
    transient boolean valid = true;
    private transient List<RealmChangeListener<Object>> listeners;
    private transient Runnable observer;

    public boolean isManaged() {
        return store != null;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Always true in this stub, whereas Realm returns false for an object from an async query
     * until that query has finished.
     */
    public boolean isLoaded() {
        return true;
    }

    public void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(Collections.singletonList(this));
    }

    /**
     * Unlike Realm, which throws on a null listener and on a thread without a looper, this stub
     * accepts both.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (store == null) {
            throw new IllegalArgumentException("Only managed objects can have change listeners.");
        }
        if (listeners == null) listeners = new CopyOnWriteArrayList<>();
        listeners.add((RealmChangeListener<Object>) (RealmChangeListener<?>) listener);
        if (observer == null) {
            observer = () -> {
                for (RealmChangeListener<Object> each : listeners) each.onChange(this);
            };
            store.observe(observer);
        }
    }

    public <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        if (listeners == null) return;
        listeners.remove(listener);
        if (listeners.isEmpty()) removeAllChangeListeners();
    }

    public void removeAllChangeListeners() {
        if (observer != null) store.stopObserving(observer);
        observer = null;
        listeners = null;
    }

    /** Emits this object now and again after each commit until the subscription ends. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> Flowable<E> asFlowable() {
        return Flowable.create(emitter -> {
            RealmChangeListener<E> listener = emitter::onNext;
            addChangeListener(listener);
            emitter.setCancellable(() -> removeChangeListener(listener));
            emitter.onNext((E) this);
        }, BackpressureStrategy.LATEST);
    }
}
