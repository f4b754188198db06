package com.soltetix.chating.textmessenger.sms.model

/** A conversation found by a search, with the number of its messages that matched. */
data class SearchResult(val query: String, val conversation: Conversation, val messages: Int)
