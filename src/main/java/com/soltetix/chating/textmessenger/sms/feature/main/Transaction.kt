/*
 * Immutable page state with a loading flag, optional Realm conversation results and a selected
 * index defaulting to zero.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

import com.soltetix.chating.textmessenger.sms.model.Conversation
import io.realm.RealmResults

data class Transaction(
    val loading: Boolean = false,
    val data: RealmResults<Conversation>? = null,
    val selected: Int = 0
) : MainPage()
