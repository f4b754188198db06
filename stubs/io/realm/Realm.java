// Stand-in for Realm Java (io.realm.*). The published library runs only on Android devices through native
// code, so this in-memory object store answers the same calls: transactions, queries, live results, change
// listeners and the RxJava2 streams. Objects added to it are copied and the copies are the managed objects.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

public final class Realm extends BaseRealm {
    private static final Object defaultConfigurationLock = new Object();
    private static RealmConfiguration defaultConfiguration;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        BaseRealm.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (getDefaultConfiguration() == null) {
            setDefaultConfiguration(new RealmConfiguration.Builder().build());
        }
    }

    public static Context getApplicationContext() {
        return BaseRealm.applicationContext;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        synchronized (defaultConfigurationLock) {
            defaultConfiguration = configuration;
        }
    }

    public static RealmConfiguration getDefaultConfiguration() {
        synchronized (defaultConfigurationLock) {
            return defaultConfiguration;
        }
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call makes a new instance, while all instances on the same path share one store;
        // Realm instead hands out a cached, reference-counted instance per thread.
        return new Realm(configuration);
    }

    /** Runs the transaction and commits it; an exception ends it uncommitted and is rethrown. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            // Changes made before the exception stay in the store, because cancelTransaction only
            // releases the lock; Realm rolls them back.
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(store, () -> store.all(clazz));
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        store.checkInTransaction();
        return store.copy(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        store.checkInTransaction();
        return store.copy(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        store.checkInTransaction();
        List<E> managed = new ArrayList<>();
        IdentityHashMap<Object, Object> copies = new IdentityHashMap<>();
        for (E object : objects) {
            managed.add(store.copy(object, true, copies));
        }
        return managed;
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        copyToRealmOrUpdate(new ArrayList<RealmModel>(objects));
    }

    /** A detached deep copy: changing it does not change the store. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        // An unmanaged object is deep-copied here too, whereas Realm throws
        // IllegalArgumentException for objects that are not valid and managed.
        return ObjectStore.detach(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        IdentityHashMap<Object, Object> cache = new IdentityHashMap<>();
        for (E object : objects) {
            copies.add(ObjectStore.detach(object, cache));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.checkInTransaction();
        store.delete(new ArrayList<RealmModel>(store.all(clazz)));
    }

    public void deleteAll() {
        store.checkInTransaction();
        store.delete(store.everything());
    }
}
