// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm.internal;

public final class OsObjectStore {
    private OsObjectStore() {
    }

    /** The primary key field of the class of that name, or null when it has none. */
    public static String getPrimaryKeyForObject(OsSharedRealm sharedRealm, String className) {
        return sharedRealm.schema.getSchemaForClass(className).getPrimaryKey();
    }
}
