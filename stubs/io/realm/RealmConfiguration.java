// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm;

import io.realm.internal.RealmProxyMediator;

/**
 * Names a store; configurations with the same path (the app's files directory, where Realm keeps its file, and
 * the name) share one in-memory store, so a fresh install starts with an empty one.
 */
public final class RealmConfiguration {
    final String name;
    final String path;
    final long schemaVersion;
    final RealmMigration migration;
    private final RealmProxyMediator schemaMediator = new RealmProxyMediator();

    RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.path = BaseRealm.applicationContext == null ? name
                : new java.io.File(BaseRealm.applicationContext.getFilesDir(), name).getAbsolutePath();
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    public RealmProxyMediator getSchemaMediator() {
        return schemaMediator;
    }

    public static class Builder {
        String name = "default.realm";
        long schemaVersion;
        RealmMigration migration;

        public Builder() {
        }

        /** Configurations with another name have a store of their own. */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        // A store that starts empty has no old file to delete, compact or guard against the UI thread.
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder compactOnLaunch() {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowQueryingOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
