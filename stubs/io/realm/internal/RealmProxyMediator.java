// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm.internal;

import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;

/** Makes and fills model objects for the store. */
public final class RealmProxyMediator {
    public String getSimpleClassName(Class<? extends RealmModel> clazz) {
        return clazz.getSimpleName();
    }

    /** The stored object of the row. */
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
                                                boolean acceptDefaultValue, List<String> excludeFields) {
        return clazz.cast(row.object);
    }

    /** Only embedded objects are updated this way, and the store keeps none. */
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject,
                                                            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        throw new IllegalArgumentException(unmanagedObject.getClass().getSimpleName() + " is not an embedded class.");
    }
}
