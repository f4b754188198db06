// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm.internal;

import java.util.List;

/** The objects of one model class, in the order they were stored. */
public final class Table {
    private final String className;
    private final List<?> rows;

    public Table(String className, List<?> rows) {
        this.className = className;
        this.rows = rows;
    }

    public String getClassName() {
        return className;
    }

    public Row getUncheckedRow(long index) {
        return new Row(this, rows.get((int) index));
    }
}
