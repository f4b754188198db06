// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm.internal;

import io.realm.RealmSchema;

/** The shared state of a Realm instance: its schema and the current thread's capabilities. */
public final class OsSharedRealm {
    public final Capabilities capabilities = new Capabilities();
    final RealmSchema schema;

    public OsSharedRealm(RealmSchema schema) {
        this.schema = schema;
    }
}
