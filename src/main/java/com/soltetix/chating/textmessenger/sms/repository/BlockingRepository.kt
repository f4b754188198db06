package com.soltetix.chating.textmessenger.sms.repository

import com.soltetix.chating.textmessenger.sms.model.BlockedNumber
import io.realm.RealmResults

interface BlockingRepository {

    /** Blocks the numbers and flags the threads they are in. */
    fun blockNumber(vararg addresses: String)

    fun getBlockedNumbers(): RealmResults<BlockedNumber>

    fun isBlocked(address: String): Boolean

    fun unblockNumber(id: Long)

    fun unblockNumbers(vararg addresses: String)
}
