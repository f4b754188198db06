/*
 * Keeps scheduled messages in the default Realm. Saving gives each message the next free id, and
 * reads return Realm-backed results. Deleting closes its own Realm instance.
 */
package com.soltetix.chating.textmessenger.sms.repository

import com.soltetix.chating.textmessenger.sms.model.ScheduledMessage
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import javax.inject.Inject

class ScheduledMessageRepositoryImpl @Inject constructor() : ScheduledMessageRepository {

    companion object {
        /** Transaction body, also run through feature.main.MultiDispatchListener. */
        @JvmStatic
        fun saveScheduledMessage(realm: Realm, message: ScheduledMessage, transactionRealm: Realm) {
            // Inserts a new row or overwrites the row with the same primary key; only the realm
            // argument is used.
            realm.insertOrUpdate(message)
        }
    }

    override fun saveScheduledMessage(date: Long, subId: Int, recipients: List<String>, sendAsGroup: Boolean, body: String, attachments: List<String>) {
        val realm = Realm.getDefaultInstance()
        // The next id is one above the current maximum, or 0 when the table is empty (-1 + 1). If
        // the stored ids are 0..4, the new id is 5.
        val id = (realm.where(ScheduledMessage::class.java).max("id")?.toLong() ?: -1) + 1
        val message = ScheduledMessage(id, date, subId, RealmList(*recipients.toTypedArray()), sendAsGroup, body, RealmList(*attachments.toTypedArray()))
        // The id is read outside the transaction, so two concurrent saves could compute the same
        // id and the second would overwrite the first.
        realm.executeTransaction { saveScheduledMessage(realm, message, it) }
        realm.close()
    }

    /**
     * Sorted by date ascending, so the soonest message comes first. The results are live and
     * follow later writes.
     */
    override fun getScheduledMessages(): RealmResults<ScheduledMessage> =
        Realm.getDefaultInstance().where(ScheduledMessage::class.java).sort("date").findAll()

    override fun getScheduledMessage(id: Long): ScheduledMessage? =
        Realm.getDefaultInstance().where(ScheduledMessage::class.java).equalTo("id", id).findFirst()

    override fun deleteScheduledMessage(id: Long) {
        // use closes the instance after the transaction; deleting an id that is not stored does
        // nothing.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { realm.where(ScheduledMessage::class.java).equalTo("id", id).findFirst()?.deleteFromRealm() }
        }
    }
}
