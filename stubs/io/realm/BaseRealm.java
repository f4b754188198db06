// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm;

import android.content.Context;

import java.io.Closeable;

public abstract class BaseRealm implements Closeable {
    public static volatile Context applicationContext;

    final RealmConfiguration configuration;
    final ObjectStore store;
    final long threadId = Thread.currentThread().getId();
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = ObjectStore.of(configuration);
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        checkOpen();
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
        checkOpen();
    }

    @Override
    public void close() {
        closed = true;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
