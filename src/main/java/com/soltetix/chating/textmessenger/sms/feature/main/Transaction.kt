package com.soltetix.chating.textmessenger.sms.feature.main

import io.realm.j0_2

/**
 * Page state. data stays null until loaded; selected defaults to 0.
 */
data class Transaction(
    val loading: Boolean = false,
    val data: j0_2<*>? = null,
    val selected: Int = 0
) : MainPage()
