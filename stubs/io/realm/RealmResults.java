// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import android.os.Looper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * Live query results: re-read from the store whenever it changed since the last read. Results
 * observed on a looper thread see another thread's commit there only once its change listeners run.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final ObjectStore store;
    private final Supplier<List<E>> query;
    private List<E> rows;
    private long rowsVersion;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private Looper looper;
    private volatile long deliveredVersion;
    private final Runnable observer;

    RealmResults(ObjectStore store, Supplier<List<E>> query) {
        this.store = store;
        this.query = query;
        observer = () -> {
            deliveredVersion = store.version;
            for (RealmChangeListener<RealmResults<E>> listener : listeners) listener.onChange(this);
        };
    }

    private synchronized List<E> rows() {
        long version = store == null ? 0 : store.version;
        if (looper != null && looper == Looper.myLooper()) version = Math.max(deliveredVersion, store.ownVersion.get());
        if (rows == null || rowsVersion != version) {
            rows = query.get();
            rowsVersion = version;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates over the results as they are now, so the loop may change or delete them. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    @Override
    public RealmQuery<E> where() {
        return new RealmQuery<>(store, this::rows);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public boolean deleteAllFromRealm() {
        List<E> all = new ArrayList<>(rows());
        List<RealmModel> models = new ArrayList<>();
        for (E each : all) models.add((RealmModel) each);
        store.delete(models);
        return !all.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listeners.isEmpty()) {
            store.observe(observer);
            looper = Looper.myLooper();
            deliveredVersion = store.version;
        }
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) removeAllChangeListeners();
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        store.stopObserving(observer);
        looper = null;
    }

    /** Emits these results now and again after each commit until the subscription ends. */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create(emitter -> {
            RealmChangeListener<RealmResults<E>> listener = emitter::onNext;
            addChangeListener(listener);
            emitter.setCancellable(() -> removeChangeListener(listener));
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }
}
