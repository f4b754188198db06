// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm;

/** Marker of the classes the store keeps; every model here extends RealmObject. */
public interface RealmModel {
}
