// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm.internal;

import io.realm.BaseRealm;

/** The Realm instance and the row a bound object reads from. */
public final class ProxyState {
    private final BaseRealm realm;
    private final Row row;

    public ProxyState(BaseRealm realm, Row row) {
        this.realm = realm;
        this.row = row;
    }

    public BaseRealm getRealm$realm() {
        return realm;
    }

    public Row getRow$realm() {
        return row;
    }
}
