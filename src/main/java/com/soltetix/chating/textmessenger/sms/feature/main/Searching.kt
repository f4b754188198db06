/*
 * Immutable search page state: a loading flag and an optional list of results.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

import com.soltetix.chating.textmessenger.sms.model.SearchResult

data class Searching(
    val loading: Boolean = false,
    val data: List<SearchResult>? = null
) : MainPage()
