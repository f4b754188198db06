package migration

import io.realm.DynamicRealm
import io.realm.RealmMigration

/**
 * The data store's schema migration (schema version 12). The store here starts empty at version 12
 * on every launch, so no older schema ever reaches it and there is nothing to move.
 */
class AppPreferences : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
    }
}
