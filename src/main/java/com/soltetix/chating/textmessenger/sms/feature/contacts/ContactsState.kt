/*
 * Immutable state holding a search query, a list of compose items and an optional selected
 * contact, all empty by default.
 */
package com.soltetix.chating.textmessenger.sms.feature.contacts

import com.soltetix.chating.textmessenger.sms.feature.compose.editing.ComposeItem
import com.soltetix.chating.textmessenger.sms.model.Contact

data class ContactsState(
    val query: String = "",
    val composeItems: List<ComposeItem> = mutableListOf(),
    val selectedContact: Contact? = null
)
