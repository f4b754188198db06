package com.soltetix.chating.textmessenger.sms.feature.contacts

import app.rx.BaseView
import com.soltetix.chating.textmessenger.sms.feature.compose.editing.ComposeItem
import io.reactivex.Observable

/** The contact picker screen. */
interface ContactsContract : BaseView<ContactsState> {

    val queryChangedIntent: Observable<CharSequence>
    val composeItemPressedIntent: Observable<ComposeItem>

    /** The number picked for the selected contact and whether it becomes their default; null when the choice is cancelled. */
    val phoneNumberSelectedIntent: Observable<Pair<Long?, Boolean>>

    /** Ends the picker with the chosen recipients: address to contact lookup key (null for a number that is no contact). */
    fun finish(result: HashMap<String, String?>)
}
