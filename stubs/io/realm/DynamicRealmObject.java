// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm;

import io.realm.internal.ProxyState;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/** An object read by its class name rather than its model class. */
public class DynamicRealmObject extends RealmObject implements RealmObjectProxy {
    private final ProxyState proxyState;

    DynamicRealmObject(BaseRealm realm, Row row) {
        this.proxyState = new ProxyState(realm, row);
    }

    public String getType() {
        return proxyState.getRow$realm().getTable().getClassName();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }
}
