// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm;

/** The stored fields of one model class. */
public final class RealmObjectSchema {
    private final ObjectStore.Schema schema;

    RealmObjectSchema(ObjectStore.Schema schema) {
        this.schema = schema;
    }

    /** The store keeps no embedded objects: every model is a top-level object. */
    public boolean isEmbedded() {
        return false;
    }

    /** The primary key field's name, or null when the class has none. */
    public String getPrimaryKey() {
        return schema.primaryKey == null ? null : schema.primaryKey.getName();
    }
}
