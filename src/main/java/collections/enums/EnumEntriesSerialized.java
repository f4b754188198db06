/*
 * Serialized form of EnumEntriesList that stores only the enum's class, not its constants.
 */
package collections.enums;

import java.io.Serializable;

import app.util3.AppUtils;

public final class EnumEntriesSerialized implements Serializable {
    private static final long serialVersionUID = 0L;
    public final Class enumClass;

    public EnumEntriesSerialized(Enum[] entries) {
        super();
        // The component type of an Enum[] is the enum class, so the class is recovered without any
        // element.
        Class componentType = entries.getClass().getComponentType();
        this.enumClass = componentType;
    }

    // Rebuilds the entries list from the enum class on deserialization
    private final Object readResolve() {
        // The list is rebuilt from the constants the class has when it is read back.
        Object[] enumConstants = this.enumClass.getEnumConstants();
        return AppUtils.toEnumEntries((Enum[]) enumConstants);
    }
}
