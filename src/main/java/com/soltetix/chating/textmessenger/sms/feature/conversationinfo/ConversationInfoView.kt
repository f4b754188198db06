package com.soltetix.chating.textmessenger.sms.feature.conversationinfo

import io.reactivex.Observable

/** The conversation info screen. Recipient and media intents carry the recipient's or the part's id. */
interface ConversationInfoView {

    val recipientClicks: Observable<Long>
    val themeClicks: Observable<Long>
    val nameClicks: Observable<Unit>
    val nameChanges: Observable<String>
    val notificationClicks: Observable<Unit>
    val archiveClicks: Observable<Unit>
    val blockClicks: Observable<Unit>
    val privateClicks: Observable<Unit>
    val deleteClicks: Observable<Unit>
    val confirmDeleteIntent: Observable<Unit>
    val mediaClicks: Observable<Long>

    fun render(state: ConversationInfoState)
    fun showNameDialog(name: String)
    fun showThemePicker(recipientId: Long)
    fun showBlockingDialog(conversations: List<Long>, block: Boolean)
    fun showDeleteDialog()
    fun requestDefaultSms()
}
