package com.soltetix.chating.textmessenger.sms.feature.compose.editing

import com.soltetix.chating.textmessenger.sms.model.Contact
import com.soltetix.chating.textmessenger.sms.model.Conversation

/** A row of the contact picker: the number typed, a recent conversation, or a contact. */
sealed class ComposeItem {

    data class New(val address: String) : ComposeItem()

    data class Recent(val value: Conversation) : ComposeItem()

    data class Person(val value: Contact) : ComposeItem()
}
