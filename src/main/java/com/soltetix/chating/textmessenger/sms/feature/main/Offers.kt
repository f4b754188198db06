package com.soltetix.chating.textmessenger.sms.feature.main

import io.realm.j0_2

/**
 * Defaults describe a page that is not loading, has no data, and selection zero.
 */
data class Offers(
    val loading: Boolean = false,
    val data: j0_2? = null,
    val selected: Int = 0,
) : MainPage()
