// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;

/** A list field of a model. In a managed list, added unmanaged objects are copied into the store. */
public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    transient ObjectStore store;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    private E managed(E element) {
        if (store == null || !(element instanceof RealmObject)) return element;
        store.checkInTransaction();
        return store.copy(element, true, new IdentityHashMap<>());
    }

    @Override
    public boolean add(E element) {
        return super.add(managed(element));
    }

    @Override
    public void add(int index, E element) {
        super.add(index, managed(element));
    }

    @Override
    public boolean addAll(java.util.Collection<? extends E> elements) {
        for (E element : elements) add(element);
        return !elements.isEmpty();
    }

    @Override
    public E set(int index, E element) {
        return super.set(index, managed(element));
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isManaged() {
        return store != null;
    }

    @Override
    public RealmQuery<E> where() {
        return new RealmQuery<>(store, () -> new ArrayList<>(this));
    }
}
