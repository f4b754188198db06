/*
 * Handles the system's respond-via-message intent. It reads the reply text and the recipient
 * addresses from the intent's URI, finds or creates the conversation for those addresses, and
 * hands the text to SendMessageUseCase. Intents with another action, or with no text, are dropped
 * before any lookup.
 */
package com.soltetix.chating.textmessenger.sms.service

import android.app.IntentService
import android.content.Intent
import android.telephony.TelephonyManager
import app.util4.CommonUtils
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import interactor.SendMessageUseCase
import javax.inject.Inject

/** RESPOND_VIA_MESSAGE: the quick text the user picked to answer an incoming call is sent to the caller. */
class HeadlessSmsSendService : IntentService("HeadlessSmsSendService") {

    @Inject lateinit var conversationRepo: ConversationRepository
    @Inject lateinit var sendMessageUseCase: SendMessageUseCase

    override fun onCreate() {
        super.onCreate()
        CommonUtils.injectService(this)
    }

    @Deprecated("IntentService")
    override fun onHandleIntent(intent: Intent?) {
        // Ignores every other action, including a null intent.
        if (intent?.action != TelephonyManager.ACTION_RESPOND_VIA_MESSAGE) return
        val body = intent.getStringExtra(Intent.EXTRA_TEXT) ?: return
        // The part of the URI before "?" is split on commas and semicolons, trimmed, and emptied
        // entries are dropped. For smsto:555-1234;555-9876?body=x this gives two addresses, and a
        // URI with no data gives an empty list.
        val addresses = intent.data?.schemeSpecificPart?.substringBefore('?')?.split(',', ';')?.map(String::trim)
            ?.filter(String::isNotEmpty).orEmpty()
        // Falls back to thread 0 when no conversation can be found or created.
        val threadId = conversationRepo.getOrCreateConversation(addresses)?.id ?: 0L
        // The -1 is passed as the use case's first parameter.
        sendMessageUseCase.execute(SendMessageUseCase.Params(-1, threadId, addresses, body))
    }
}
