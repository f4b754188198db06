// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm;

/** How objects are copied into the store. */
public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
