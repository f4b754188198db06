/*
 * Contract for the bookmark compose screen, rendered from ComposeState. Members typed as Subject
 * can be both emitted to and observed. Members typed as Observable are read-only streams of menu,
 * back, option, visibility, selection and bookmark events. The functions are commands the view
 * carries out: details, permission prompts, theme and background updates, snackbars, clearing the
 * selection, scrolling and bookmark changes.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import app.rx.BaseView
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeState
import io.reactivex.Observable
import io.reactivex.subjects.Subject

interface ComposeBookmarkView : BaseView<ComposeState> {



    val messageClickIntent: Subject<Long>
    val viewQksmsPlusIntent: Subject<Unit>
    val menuReadyIntent: Observable<Unit>
    val bookmarkMessageSubject: Observable<Long>
    val removeBookmarkMessageSubject: Observable<Long>
    val backPressedIntent: Observable<Unit>
    val optionsItemIntent: Observable<Int>
    val activityVisibleIntent: Observable<Boolean>
    val messagesSelectedIntent: Observable<List<Long>>
    val messagePartClickIntent: Subject<Long>
    val cancelSendingIntent: Subject<Long>


    fun showDetails(details: String)
    fun requestDefaultSms()
    fun requestSmsPermission()
    fun requestStoragePermission()
    fun themeChanged()
    fun setBackgroundFull()

    fun showQksmsPlusSnackbar(message: Int)

    fun clearSelection()
    fun scrollToMessage(id: Long)

    fun addBookmarked():Observable<Long>
    fun addOrRemoveBookmark():Observable<Long>
    fun showUnBookmarkSnackBar()
}
