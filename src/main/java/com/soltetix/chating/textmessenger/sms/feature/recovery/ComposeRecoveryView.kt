package com.soltetix.chating.textmessenger.sms.feature.recovery

import app.rx.BaseView
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import util.Unit

interface ComposeRecoveryView : BaseView {

    val activityVisibleIntent: Observable<Boolean>
    /**
     * Typed as Subject rather than Observable, so holders can push values into this stream as well
     * as subscribe to it.
     */
    val viewQksmsPlusIntent: Subject<Unit>
    val optionsItemIntent: Observable<Int>
    val backPressedIntent: Observable<Unit>
    val messageClickIntent: Subject<Long>
    val cancelSendingIntent: Subject<Long>
    val messagePartClickIntent: Subject<Long>

    /**
     * The state is typed as Any, so each implementation has to check or cast it before rendering.
     */
    override fun render(state: Any)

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
    fun addBookmarked(): Observable<Long>
    val bookmarkMessageSubject: Observable<Long>
    val removeBookmarkMessageSubject: Observable<Long>
    fun addOrRemoveBookmark(): Observable<Long>
    fun showUnBookmarkSnackBar()
    val menuReadyIntent: Observable<Unit>
}
