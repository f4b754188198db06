/*
 * Reads contacts from Realm. getContacts supplies the order that getContactByAddress searches, and
 * the lookupKey query backs both the detached read and the default-number change.
 */
package com.soltetix.chating.textmessenger.sms.repository

import android.content.Context
import com.soltetix.chating.textmessenger.sms.model.Contact
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import util.Preferences
import javax.inject.Inject

class ContactRepositoryImpl @Inject constructor(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") prefs: Preferences,
) : ContactRepository {

    override fun getContacts(): RealmResults<Contact> = Realm.getDefaultInstance()
        .where(Contact::class.java)
        .sort("starred", Sort.DESCENDING)
        .sort("name")
        .findAll()

    private fun getContact(lookupKey: String): Contact? =
        Realm.getDefaultInstance().where(Contact::class.java).equalTo("lookupKey", lookupKey).findFirst()

    /**
     * copyFromRealm returns a detached copy, so changes to the result are not written to the
     * store.
     */
    override fun getUnmanagedContact(lookupKey: String): Contact? =
        getContact(lookupKey)?.let { Realm.getDefaultInstance().copyFromRealm(it) }

    /**
     * Takes the first contact in getContacts order with a number that the platform compare
     * matches, so a starred contact wins when two contacts share a number.
     */
    override fun getContactByAddress(address: String): Contact? = getContacts().firstOrNull { contact ->
        contact.numbers.any { android.telephony.PhoneNumberUtils.compare(context, it.address, address) }
    }

    override fun setDefaultPhoneNumber(lookupKey: String, phoneNumberId: Long) {
        Realm.getDefaultInstance().executeTransaction {
            // Each number gets isDefault = (id == phoneNumberId), leaving at most one default. An
            // unknown id clears them all, and an unknown lookupKey changes nothing.
            getContact(lookupKey)?.numbers?.forEach { it.isDefault = it.id == phoneNumberId }
        }
    }
}
