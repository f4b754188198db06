/*
 * Parses the pushed PDU, and when it is a notification indication, asks SmsManager to fetch the
 * message from its content location. The download goes into a new cache file exposed through
 * FileProvider, and the completion PendingIntent carries that file's path.
 */
package com.soltetix.chating.textmessenger.sms.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsManager
import androidx.core.content.FileProvider
import app.util4.CommonUtils
import com.google.android.mms.pdu.NotificationInd
import com.google.android.mms.pdu.PduParser
import java.io.File

/**
 * WAP_PUSH_DELIVER: an MMS is waiting on the carrier's server. SmsManager downloads it into a file
 * of the cache, and MmsReceivedReceiver stores it.
 */
class MmsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        // A payload that is missing, fails to parse, or is another kind of PDU ends the handling
        // with no download.
        val notification = intent.getByteArrayExtra("data")?.let { PduParser(it, true).parse() } as? NotificationInd ?: return
        val file = File(context.cacheDir, "download_${System.currentTimeMillis()}.dat")
        // SmsManager writes the download through this content URI, so the authority, the package
        // name plus ".fileprovider", must match the app's FileProvider.
        val contentUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val received = Intent(context, MmsReceivedReceiver::class.java).putExtra("file", file.path)
        // The request code comes from the file name, which holds the current time in milliseconds.
        // PendingIntents that differ only in extras would otherwise match, and FLAG_UPDATE_CURRENT
        // would overwrite an earlier download's file path.
        val pendingIntent = PendingIntent.getBroadcast(context, file.name.hashCode(), received,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        // A missing "subscription" extra gives -1, which picks the default SmsManager instead of a
        // per-subscription one.
        val subId = intent.extras?.getInt("subscription", -1) ?: -1
        val smsManager = if (subId != -1) SmsManager.getSmsManagerForSubscriptionId(subId) else SmsManager.getDefault()
        smsManager.downloadMultimediaMessage(context, String(notification.contentLocation), contentUri, null, pendingIntent)
    }
}
