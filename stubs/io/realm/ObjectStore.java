// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

/** The objects of one configuration, by class, with a primary-key index; one writer at a time. */
final class ObjectStore {
    private static final Map<String, ObjectStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Schema> SCHEMAS = new ConcurrentHashMap<>();

    /**
     * A store lives for the rest of the process: closing every instance on the path removes
     * nothing, so a later instance on the same path sees the same objects.
     */
    static synchronized ObjectStore of(RealmConfiguration configuration) {
        ObjectStore store = STORES.get(configuration.path);
        if (store == null) {
            store = new ObjectStore();
            STORES.put(configuration.path, store);
        }
        return store;
    }

    final ReentrantLock writeLock = new ReentrantLock();
    /** Bumped by every added or deleted object and every commit, so live results know when to re-read. */
    volatile long version;
    /** The version of each thread's own last change: a thread sees its own writes at once. */
    final ThreadLocal<Long> ownVersion = ThreadLocal.withInitial(() -> 0L);
    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    private final List<Registration> observers = new CopyOnWriteArrayList<>();

    private static final class Table {
        final List<RealmObject> rows = new ArrayList<>();
        final Map<Object, RealmObject> byKey = new HashMap<>();
    }

    /** The stored fields of a model class, its primary key and its computed backlinks. */
    static final class Schema {
        final Map<String, Field> fields = new LinkedHashMap<>();
        final List<Field> backlinks = new ArrayList<>();
        Field primaryKey;
    }

    static Schema schema(Class<?> clazz) {
        Schema schema = SCHEMAS.get(clazz);
        if (schema == null) {
            schema = new Schema();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Only static and transient fields are skipped, so a field marked @Ignore is
                    // still stored and copied here, unlike in Realm.
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                    field.setAccessible(true);
                    if (field.isAnnotationPresent(LinkingObjects.class)) {
                        schema.backlinks.add(field);
                        continue;
                    }
                    if (field.isAnnotationPresent(PrimaryKey.class)) schema.primaryKey = field;
                    schema.fields.put(field.getName(), field);
                }
            }
            SCHEMAS.put(clazz, schema);
        }
        return schema;
    }

    /** The model class of that simple name among those the store has read or written, or null. */
    static Class<?> modelClass(String simpleName) {
        for (Class<?> clazz : SCHEMAS.keySet()) {
            if (clazz.getSimpleName().equals(simpleName)) return clazz;
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        Field field = schema(clazz).fields.get(name);
        for (Field link : schema(clazz).backlinks) if (field == null && link.getName().equals(name)) field = link;
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        return field;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A model needs a no-argument constructor: " + clazz, e);
        }
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /**
     * The list is a snapshot, but its elements are the shared managed instances, so every thread
     * and every instance on the same path gets the same Java objects; Realm instead ties managed
     * objects to the thread that read them.
     */
    synchronized <E> List<E> all(Class<E> clazz) {
        Table table = tables.get(clazz);
        @SuppressWarnings("unchecked")
        List<E> rows = table == null ? new ArrayList<>() : new ArrayList<>((List<E>) table.rows);
        return rows;
    }

    synchronized List<RealmModel> everything() {
        List<RealmModel> all = new ArrayList<>();
        for (Table table : tables.values()) all.addAll(table.rows);
        return all;
    }

    /**
     * Adds a copy of the object graph (links and lists too) and returns the managed copy. An object
     * whose primary key is already stored is overwritten in place when {@code update}, else refused.
     */
    @SuppressWarnings("unchecked")
    <E> E copy(E source, boolean update, IdentityHashMap<Object, Object> copies) {
        if (source == null) return null;
        RealmObject object = (RealmObject) source;
        if (object.store == this) {
            if (!object.valid) throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
            return source;
        }
        Object done = copies.get(source);
        if (done != null) return (E) done;
        Class<?> clazz = source.getClass();
        Schema schema = schema(clazz);
        RealmObject target = null;
        synchronized (this) {
            Table table = tables.get(clazz);
            if (table == null) {
                table = new Table();
                tables.put(clazz, table);
            }
            Object key = schema.primaryKey == null ? null : read(schema.primaryKey, source);
            if (schema.primaryKey != null) {
                target = table.byKey.get(key);
                if (target != null && !update) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
                }
            }
            if (target == null) {
                target = (RealmObject) newInstance(clazz);
                target.store = this;
                table.rows.add(target);
                if (schema.primaryKey != null) table.byKey.put(key, target);
                ownVersion.set(++version);
            }
        }
        copies.put(source, target);
        for (Field field : schema.fields.values()) {
            Object value = read(field, source);
            if (value instanceof RealmObject) {
                value = copy(value, update, copies);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<Object>) value) {
                    list.add(element instanceof RealmObject ? copy(element, update, copies) : element);
                }
                list.store = this;
                value = list;
            }
            write(field, target, value);
        }
        for (Field field : schema.backlinks) {
            write(field, target, backlinks(target, field));
        }
        return (E) target;
    }

    /** The live results of objects whose field named by @LinkingObjects holds this object. */
    private RealmResults<Object> backlinks(RealmObject target, Field field) {
        Class<?> source = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        Field link = field(source, field.getAnnotation(LinkingObjects.class).value());
        return new RealmResults<>(this, () -> {
            List<Object> linking = new ArrayList<>();
            for (Object candidate : all(source)) {
                Object value = read(link, candidate);
                if (value == target || (value instanceof List && containsSame((List<?>) value, target))) linking.add(candidate);
            }
            return linking;
        });
    }

    private static boolean containsSame(List<?> list, Object element) {
        for (Object item : list) if (item == element) return true;
        return false;
    }

    /** Removes the objects, clears links to them and empties them from lists. */
    void delete(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        Set<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<>());
        synchronized (this) {
            for (RealmModel model : objects) {
                RealmObject object = (RealmObject) model;
                if (object.store != this || !object.valid) continue;
                Table table = tables.get(object.getClass());
                table.rows.removeIf(row -> row == object);
                Field key = schema(object.getClass()).primaryKey;
                if (key != null) table.byKey.remove(read(key, object), object);
                object.valid = false;
                deleted.add(object);
            }
            if (deleted.isEmpty()) return;
            for (Table table : tables.values()) {
                for (RealmObject row : table.rows) {
                    for (Field field : schema(row.getClass()).fields.values()) {
                        Object value = read(field, row);
                        if (value instanceof RealmObject && deleted.contains(value)) write(field, row, null);
                        else if (value instanceof RealmList) ((RealmList<?>) value).removeIf(deleted::contains);
                    }
                }
            }
            ownVersion.set(++version);
        }
    }

    /** A detached deep copy of a managed object; already detached objects are copied too. */
    @SuppressWarnings("unchecked")
    static <E> E detach(E source, IdentityHashMap<Object, Object> copies) {
        if (source == null) return null;
        Object done = copies.get(source);
        if (done != null) return (E) done;
        E copy = (E) newInstance(source.getClass());
        copies.put(source, copy);
        for (Field field : schema(source.getClass()).fields.values()) {
            Object value = read(field, source);
            if (value instanceof RealmObject) {
                value = detach(value, copies);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<Object>) value) list.add(element instanceof RealmObject ? detach(element, copies) : element);
                value = list;
            }
            write(field, copy, value);
        }
        return copy;
    }

    void commit() {
        checkInTransaction();
        ownVersion.set(++version);
        writeLock.unlock();
        for (Registration registration : observers) {
            // An observer registered on a thread without a looper runs at once on the committing
            // thread, inside commit; Realm refuses change listeners on such threads.
            if (registration.handler == null) {
                registration.observer.run();
            } else {
                registration.handler.post(registration.observer);
            }
        }
    }

    /** Calls the observer after each commit, on the looper of the thread that registers it (if any). */
    void observe(Runnable observer) {
        Looper looper = Looper.myLooper();
        observers.add(new Registration(observer, looper == null ? null : new Handler(looper)));
    }

    void stopObserving(Runnable observer) {
        observers.removeIf(registration -> registration.observer == observer);
    }

    private static final class Registration {
        final Runnable observer;
        final Handler handler;

        Registration(Runnable observer, Handler handler) {
            this.observer = observer;
            this.handler = handler;
        }
    }
}
