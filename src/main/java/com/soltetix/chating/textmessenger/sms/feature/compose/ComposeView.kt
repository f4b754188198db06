/*
 * Defines the contract between the compose screen and ComposeViewModel. Each Observable is a
 * stream of user actions that the view model subscribes to in bindView, bound to the view's
 * lifecycle. Each function is a command the view model calls back. Rendering of ComposeState comes
 * through BaseView. The streams carry message, part or menu item ids, and the view model looks up
 * the objects itself.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose

import android.net.Uri
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.rx.BaseView
import com.soltetix.chating.textmessenger.sms.model.Attachment
import com.soltetix.chating.textmessenger.sms.model.Recipient
import io.reactivex.Observable

interface ComposeView : BaseView<ComposeState> {

    val activityVisibleIntent: Observable<Boolean>
    /**
     * Maps each picked address to its contact lookup key. The view model reads the values as
     * nullable, for numbers without a contact.
     */
    val chipsSelectedIntent: Observable<HashMap<String, String>>
    val chipDeletedIntent: Observable<Recipient>
    val menuReadyIntent: Observable<Unit>
    val backPressedIntent: Observable<Unit>
    /**
     * Carries menu item ids. The view model subscribes to it several times and filters it by id
     * once per action.
     */
    val optionsItemIntent: Observable<Int>
    val sendAsGroupIntent: Observable<Unit>
    val messageClickIntent: Observable<Long>
    val messagePartClickIntent: Observable<Long>
    /**
     * Each emission is the whole current selection of message ids. The menu actions read the
     * latest one through withLatestFrom, so an action taken before the first emission is dropped.
     */
    val messagesSelectedIntent: Observable<List<Long>>
    val cancelSendingIntent: Observable<Long>
    val attachmentDeletedIntent: Observable<Attachment>
    val textChangedIntent: Observable<CharSequence>
    val attachIntent: Observable<Unit>
    val cameraIntent: Observable<Unit>
    val galleryIntent: Observable<Unit>
    val scheduleIntent: Observable<Unit>
    val attachContactIntent: Observable<Unit>
    val attachmentSelectedIntent: Observable<Uri>
    val contactSelectedIntent: Observable<Uri>
    val inputContentIntent: Observable<InputContentInfoCompat>
    val scheduleSelectedIntent: Observable<Long>
    val changeSimIntent: Observable<Unit>
    val scheduleCancelIntent: Observable<Unit>
    val sendIntent: Observable<Unit>
    val viewQksmsPlusIntent: Observable<Unit>
    val bookmarkMessageSubject: Observable<Long>
    val removeBookmarkMessageSubject: Observable<Long>

    /** The undo of an un-bookmarking: the message to bookmark again. */
    fun addBookmarked(): Observable<Long>

    /** A bookmark taken off a message from its star. */
    fun addOrRemoveBookmark(): Observable<Long>

    fun setDraft(draft: String)
    fun showContacts(sharing: Boolean, chips: List<Recipient>)
    fun showDetails(details: String)
    fun requestDefaultSms()
    fun requestSmsPermission()
    fun requestStoragePermission()
    fun showKeyboard()
    /**
     * Takes a string resource id for the snackbar text.
     */
    fun showQksmsPlusSnackbar(message: Int)
    fun showUnBookmarkSnackBar()
    fun themeChanged()
    fun setBackgroundFull()
    fun requestCamera()
    fun requestGallery()
    fun requestContact()
    fun requestDatePicker()
    fun scrollToMessage(id: Long)
    fun clearSelection()
}
