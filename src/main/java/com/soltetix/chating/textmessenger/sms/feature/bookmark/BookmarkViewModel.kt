/*
 * Supplies the bookmarked messages and turns taps into navigation. The initial state is built
 * once, at construction, from BookmarkMessageRepository.getBookmarkMessages(). bindView then
 * subscribes to the view's taps and opens ComposeBookmarkActivity for the tapped message's thread.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import android.content.Intent
import app.navigation.Navigator
import app.rx.BaseViewModel
import com.soltetix.chating.textmessenger.sms.repository.BookmarkMessageRepository
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import javax.inject.Inject

class BookmarkViewModel @Inject constructor(
    private val navigator: Navigator,
    bookmarkMessageRepo: BookmarkMessageRepository
) : BaseViewModel<BookmarkMessagesView, BookmarkMessagesState>(
    BookmarkMessagesState(
        data = bookmarkMessageRepo.getBookmarkMessages()
    )
) {

    override fun bindView(view: BookmarkMessagesView) {
        super.bindView(view)

        // The subscription disposes itself with the view's lifecycle, which requires the view to
        // be a LifecycleOwner. Each intent carries the thread id and an explicitly null "query"
        // extra.
        view.conversationClicks
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view)))
            .subscribe { message ->
                val intent = Intent(navigator.context, ComposeBookmarkActivity::class.java)
                    .putExtra("threadId", message.threadId)
                    .putExtra("query", null as String?)
                navigator.startIntent(intent)
            }
    }

}
