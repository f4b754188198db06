// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm.internal;

/** One stored object of a table. */
public final class Row {
    private final Table table;
    final Object object;

    Row(Table table, Object object) {
        this.table = table;
        this.object = object;
    }

    public Table getTable() {
        return table;
    }
}
