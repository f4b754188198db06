// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm;

/** The untyped Realm handed to a RealmMigration. */
public final class DynamicRealm extends BaseRealm {
    DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }
}
