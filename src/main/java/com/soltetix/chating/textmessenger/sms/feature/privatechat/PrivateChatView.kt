/*
 * Defines the private chat screen as a renderer of PrivateChatState. It exposes user actions as
 * Observables: menu item ids, menu readiness, new intents, back clicks, selected message ids and
 * selection changes. Callers use clearSelection to reset the selection.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat

import android.content.Intent
import io.reactivex.Observable

interface PrivateChatView : app.rx.BaseView<PrivateChatState> {
    val optionsItemIntent: Observable<Int>
    val menuReadyIntent: Observable<Unit>
    val onNewIntentIntent: Observable<Intent>
    val backClicked: Observable<*>
    val messagesSelectedIntent: Observable<List<Long>>
    val selectionChanges: Observable<List<Long>>

    fun clearSelection()
}
