/*
 * Takes the result of an MMS download. It reads the file named in "file", parses it as a PDU and
 * writes it to the provider's MMS inbox with PduPersister. It then hands the new row's URI to
 * ReceiveMmsUseCase.
 */
package com.soltetix.chating.textmessenger.sms.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import app.util4.CommonUtils
import com.google.android.mms.pdu.PduParser
import com.google.android.mms.pdu.PduPersister
import interactor.ReceiveMmsUseCase
import java.io.File
import javax.inject.Inject

/** A downloaded MMS (extra "file"): written into Android's provider, then into the store and its notification. */
class MmsReceivedReceiver : BroadcastReceiver() {

    @Inject lateinit var receiveMms: ReceiveMmsUseCase

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        val file = File(intent.getStringExtra("file") ?: return)
        // A failed download, or a file that does not exist, is deleted and dropped without any
        // provider write.
        if (resultCode != Activity.RESULT_OK || !file.exists()) {
            file.delete()
            return
        }
        val pdu = PduParser(file.readBytes(), true).parse()
        // The file is removed once its bytes are read, before the parse result is checked, so an
        // unparsable download leaves no file behind.
        file.delete()
        if (pdu == null) return
        val uri = PduPersister.getPduPersister(context).persist(pdu, Telephony.Mms.Inbox.CONTENT_URI, true, true, null)
        val pendingResult = goAsync()
        receiveMms.execute(uri) { pendingResult.finish() }
    }
}
