package com.soltetix.chating.textmessenger.sms.feature.main

import io.realm.j0_2

/**
 * Same defaults as Offers: not loading, data null, selected index zero.
 */
data class OtpMessages(
    val loading: Boolean = false,
    val data: j0_2? = null,
    val selected: Int = 0,
) : MainPage()
