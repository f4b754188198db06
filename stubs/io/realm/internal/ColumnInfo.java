// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm.internal;

/** Column keys of a model class; the store reads fields by reflection, so it holds none. */
public final class ColumnInfo {
}
