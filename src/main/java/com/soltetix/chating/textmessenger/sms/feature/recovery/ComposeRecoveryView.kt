/*
 * Defines the contract a screen must meet to be rendered from ComposeState: it exposes user
 * actions as RxJava streams for an observer to subscribe to, and offers commands such as
 * permission requests, scrolling and snackbars to call back into it.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import app.rx.BaseView
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeState
import io.reactivex.Observable
import io.reactivex.subjects.Subject

interface ComposeRecoveryView : BaseView<ComposeState> {

    val activityVisibleIntent: Observable<Boolean>
    /**
     * These Subject members can also be pushed into with onNext, not only observed.
     */
    val viewQksmsPlusIntent: Subject<Unit>
    val optionsItemIntent: Observable<Int>
    val backPressedIntent: Observable<Unit>
    val messageClickIntent: Subject<Long>
    val cancelSendingIntent: Subject<Long>
    val messagePartClickIntent: Subject<Long>

    fun clearSelection()
    fun requestDefaultSms()
    fun requestSmsPermission()
    fun requestStoragePermission()

    fun showDetails(details: String)
    fun showQksmsPlusSnackbar(message: Int)

    val messagesSelectedIntent: Observable<List<Long>>
    fun scrollToMessage(id: Long)
    fun setBackgroundFull()
    fun themeChanged()
    /**
     * Unlike the stream properties, these are functions, so each call may return a separate
     * Observable.
     */
    fun addBookmarked(): Observable<Long>
    val bookmarkMessageSubject: Observable<Long>
    val removeBookmarkMessageSubject: Observable<Long>
    fun addOrRemoveBookmark(): Observable<Long>
    fun showUnBookmarkSnackBar()
    val menuReadyIntent: Observable<Unit>
}
