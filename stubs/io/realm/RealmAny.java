// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm;

/** A value of mixed type; the store keeps model objects in it. */
public final class RealmAny {
    public enum Type { NULL, OBJECT }

    private final RealmModel value;

    private RealmAny(RealmModel value) {
        this.value = value;
    }

    public static RealmAny valueOf(RealmModel value) {
        return new RealmAny(value);
    }

    public Type getType() {
        return value == null ? Type.NULL : Type.OBJECT;
    }

    public Class<? extends RealmModel> getValueClass() {
        return value == null ? null : value.getClass();
    }

    public <T extends RealmModel> T asRealmModel(Class<T> clazz) {
        return clazz.cast(value);
    }
}
