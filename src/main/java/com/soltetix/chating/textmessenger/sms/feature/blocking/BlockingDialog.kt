/*
 * Turns conversation ids into the distinct addresses of their recipients and lists them in a
 * confirmation dialog. The change is applied only when the positive button is pressed. Blocking
 * flags the threads through MarkBlockedUseCase with the app as blocking client and hands the
 * addresses to ContactsHelper.block. Unblocking uses UnblockUseCase and ContactsHelper.unblock.
 * Cancel does nothing.
 */
package com.soltetix.chating.textmessenger.sms.feature.blocking

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import helpers.ContactsHelper
import interactor.MarkBlockedUseCase
import interactor.ReceiveSmsUseCase
import interactor.UnblockUseCase
import util.Preferences

/**
 * Blocks or unblocks the numbers of the selected conversations, once confirmed: their threads are
 * flagged (they leave or return to the inbox) and the numbers join or leave the blocking list.
 */
class BlockingDialog(
    private val blockingClient: ContactsHelper,
    context: Context,
    private val conversationRepo: ConversationRepository,
    prefs: Preferences,
    private val markBlocked: MarkBlockedUseCase,
    private val markUnblocked: UnblockUseCase
) {

    fun show(activity: Activity, conversations: List<Long>, block: Boolean) {
        // Ids are deduplicated, unknown conversations are dropped, and addresses are deduplicated
        // across threads: conversations 1 and 2 that both include 555 show 555 once.
        val addresses = conversations.distinct()
                .mapNotNull(conversationRepo::getConversation)
                .flatMap { conversation -> conversation.recipients.map { it.address } }
                .distinct()
        // With no address left, for example when every id is unknown, no dialog appears.
        if (addresses.isEmpty()) return
        showDialog(activity, conversations, addresses, block)
    }

    private fun showDialog(activity: Activity, conversations: List<Long>, addresses: List<String>, block: Boolean) {
        AlertDialog.Builder(activity)
                .setTitle(if (block) R.string.blocking_block_title else R.string.blocking_unblock_title)
                .setMessage(addresses.joinToString("\n"))
                .setPositiveButton(if (block) R.string.menu_block else R.string.blocking_numbers_remove) { _, _ ->
                    if (block) {
                        // The use case receives the ids as passed in, duplicates included, while
                        // ContactsHelper gets the deduplicated addresses.
                        markBlocked.execute(MarkBlockedUseCase.Params(conversations, ReceiveSmsUseCase.BLOCKING_CLIENT_APP, null))
                        blockingClient.block(addresses)
                    } else {
                        markUnblocked.execute(conversations)
                        blockingClient.unblock(addresses)
                    }
                }
                .setNegativeButton(R.string.button_cancel, null)
                .show()
    }
}
