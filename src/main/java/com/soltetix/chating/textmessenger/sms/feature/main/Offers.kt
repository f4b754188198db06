/*
 * Offers page state, holding a loading flag, conversation results that are null by default, and a
 * selected count defaulting to zero.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

import com.soltetix.chating.textmessenger.sms.model.Conversation
import io.realm.RealmResults

data class Offers(
    val loading: Boolean = false,
    val data: RealmResults<Conversation>? = null,
    val selected: Int = 0,
) : MainPage()
