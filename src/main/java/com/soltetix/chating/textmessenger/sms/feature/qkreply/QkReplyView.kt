/*
 * The three input streams and the draft setter that QkReplyViewModel binds to, alongside render.
 */
package com.soltetix.chating.textmessenger.sms.feature.qkreply

import app.rx.BaseView
import io.reactivex.Observable

interface QkReplyView : BaseView<QkReplyState> {

    val menuItemIntent: Observable<Int>
    val textChangedIntent: Observable<CharSequence>
    val sendIntent: Observable<Unit>

    fun setDraft(draft: String)
}
