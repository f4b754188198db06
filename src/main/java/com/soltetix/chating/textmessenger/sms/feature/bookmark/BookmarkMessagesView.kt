/*
 * Contract that BookmarkActivity implements: it renders the state and exposes tapped messages for
 * the view model.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import app.rx.BaseView
import com.soltetix.chating.textmessenger.sms.model.Message
import io.reactivex.Observable

interface BookmarkMessagesView : BaseView<BookmarkMessagesState> {
    val conversationClicks: Observable<Message>
}
