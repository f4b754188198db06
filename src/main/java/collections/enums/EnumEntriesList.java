/*
 * Exposes an enum's constants array as a read-only List. contains, indexOf and lastIndexOf answer
 * by looking up the element's ordinal instead of scanning. Serialization is replaced by
 * EnumEntriesSerialized, which keeps only the enum class.
 */
package collections.enums;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;

import java.io.Serializable;

public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        super();
        this.entries = entries;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum enumEntry = (Enum) obj;
        // This relies on entries being in ordinal order. getOrNull gives null for an out-of-range
        // ordinal: ordinal 5 in a 3-entry array gives false. A constant of another enum type fails
        // the identity check.
        Enum it = (Enum) ArraysKt.getOrNull(this.entries, enumEntry.ordinal());
        return it == enumEntry;
    }

    @Override
    public final Object get(int index) {
        int size = this.entries.length;
        // Both negative and too-large indexes throw, and the message carries the size.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return this.entries[index];
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum enumEntry = (Enum) obj;
        int ordinal = enumEntry.ordinal();
        Enum it = (Enum) ArraysKt.getOrNull(this.entries, ordinal);
        return it == enumEntry ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum enumEntry = (Enum) obj;
        // Enum constants are unique, so the last index always equals the first.
        return this.indexOf(enumEntry);
    }

    // Serialized through EnumEntriesSerialized
    private final Object writeReplace() {
        return new EnumEntriesSerialized(this.entries);
    }
}
