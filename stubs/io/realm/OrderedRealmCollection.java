// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    boolean isLoaded();

    boolean isValid();

    boolean isManaged();

    RealmQuery<E> where();
}
