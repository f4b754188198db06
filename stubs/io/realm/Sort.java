// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
