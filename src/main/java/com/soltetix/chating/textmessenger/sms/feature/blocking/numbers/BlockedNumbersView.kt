package com.soltetix.chating.textmessenger.sms.feature.blocking.numbers

import io.reactivex.Observable

interface BlockedNumbersView {

    /** The id of a blocked number to take off the list. */
    val unblockAddress: Observable<Long>

    val addAddress: Observable<*>

    /** A number typed in to block. */
    val saveAddress: Observable<String>

    fun render(state: BlockedNumbersState)

    fun showAddDialog()
}
