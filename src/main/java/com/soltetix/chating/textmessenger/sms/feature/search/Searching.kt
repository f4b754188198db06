/*
 * Search page state that holds a loading flag and nullable search results.
 */
package com.soltetix.chating.textmessenger.sms.feature.search

import com.soltetix.chating.textmessenger.sms.model.SearchResult

data class Searching(
    val loading: Boolean = false,
    val data: List<SearchResult>? = null
) : SearchPage()
