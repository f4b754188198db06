// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

/** The model classes of a store, looked up by class or by simple class name. */
public final class RealmSchema {
    private final ObjectStore store;

    RealmSchema(ObjectStore store) {
        this.store = store;
    }

    public RealmObjectSchema getSchemaForClass(Class<? extends RealmModel> clazz) {
        return new RealmObjectSchema(ObjectStore.schema(clazz));
    }

    public RealmObjectSchema getSchemaForClass(String className) {
        Class<?> clazz = ObjectStore.modelClass(className);
        if (clazz == null) {
            throw new IllegalArgumentException("The class " + className + " doesn't exist in this Realm.");
        }
        return new RealmObjectSchema(ObjectStore.schema(clazz));
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return new Table(clazz.getSimpleName(), store.all(clazz));
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return new ColumnInfo();
    }
}
