// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm.internal;

import io.realm.RealmModel;

public final class Util {
    private Util() {
    }

    /** The store makes no proxy subclasses, so every object's class is its model class. */
    public static Class<? extends RealmModel> getOriginalModelClass(Class<? extends RealmModel> clazz) {
        return clazz;
    }
}
