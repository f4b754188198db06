// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm;

import android.content.Context;

import java.io.Closeable;

import io.realm.internal.OsSharedRealm;

public abstract class BaseRealm implements Closeable {
    public static volatile Context applicationContext;

    public final RealmConfiguration configuration;
    final ObjectStore store;
    public final long threadId = Thread.currentThread().getId();
    private final RealmSchema schema;
    public final OsSharedRealm sharedRealm;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = ObjectStore.of(configuration);
        this.schema = new RealmSchema(store);
        this.sharedRealm = new OsSharedRealm(schema);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /** The store's path: configurations with the same path share one store. */
    public String getPath() {
        return configuration.path;
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        checkIfValid();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
    }

    public void commitTransaction() {
        store.commit();
    }

    /** Ends the transaction without notifying; changes already made stay (no rollback in memory). */
    public void cancelTransaction() {
        store.checkInTransaction();
        store.writeLock.unlock();
    }

    /** Results and objects are always current here, so there is nothing to refresh. */
    public void refresh() {
        checkIfValid();
    }

    @Override
    public void close() {
        closed = true;
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
