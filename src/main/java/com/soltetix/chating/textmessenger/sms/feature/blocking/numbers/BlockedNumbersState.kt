/*
 * Holds the blocked numbers as Realm results; null when none are given.
 */
package com.soltetix.chating.textmessenger.sms.feature.blocking.numbers

import com.soltetix.chating.textmessenger.sms.model.BlockedNumber
import io.realm.RealmResults

data class BlockedNumbersState(val numbers: RealmResults<BlockedNumber>? = null)
