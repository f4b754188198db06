package com.soltetix.chating.textmessenger.sms.repository

import com.soltetix.chating.textmessenger.sms.model.Contact
import io.realm.RealmResults

interface ContactRepository {

    /** Starred first, then by name. */
    fun getContacts(): RealmResults<Contact>

    fun getUnmanagedContact(lookupKey: String): Contact?

    /** The contact with a number that is the same as the address. */
    fun getContactByAddress(address: String): Contact?

    fun setDefaultPhoneNumber(lookupKey: String, phoneNumberId: Long)
}
