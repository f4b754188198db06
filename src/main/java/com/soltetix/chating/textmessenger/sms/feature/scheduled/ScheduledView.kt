package com.soltetix.chating.textmessenger.sms.feature.scheduled

import app.rx.BaseView
import io.reactivex.Observable

interface ScheduledView : BaseView<ScheduledState> {

    /** The id of the tapped scheduled message. */
    val messageClickIntent: Observable<Long>

    /** The option picked for it: 0 send now, 1 copy, 2 delete. */
    val messageMenuIntent: Observable<Int>

    val composeIntent: Observable<*>

    fun showMessageOptions()
}
