/*
 * Search screen state: an error flag and the current page, Inbox by default.
 */
package com.soltetix.chating.textmessenger.sms.feature.search

data class SearchState(
    val hasError: Boolean = false,
    val page: SearchPage = Inbox()
)
