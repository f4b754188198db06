// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm.internal;

/** An object bound to a Realm instance and a row of its table. */
public interface RealmObjectProxy {
    ProxyState realmGet$proxyState();
}
