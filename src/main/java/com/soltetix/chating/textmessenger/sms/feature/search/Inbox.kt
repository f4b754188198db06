package com.soltetix.chating.textmessenger.sms.feature.search

import io.realm.j0_2

/**
 * Defaults give a page with no data, nothing selected, and only markPinned set.
 */
data class Inbox(
    val addContact: Boolean = false,
    val markPinned: Boolean = true,
    val markRead: Boolean = false,
    val data: j0_2? = null,
    val selected: Int = 0
) : SearchPage()
