package mapper

import android.Manifest
import android.content.Context
import android.net.Uri
import android.provider.Telephony
import app.data.PermissionManager
import com.soltetix.chating.textmessenger.sms.model.Recipient

/** Addresses to a thread of Android's provider, and a thread's recipient ids to their addresses. */
class ThreadMapper(private val context: Context, private val permissionManager: PermissionManager) {

    /** The thread of exactly these addresses (made when missing), or 0 without the permission. */
    fun getOrCreateThreadId(addresses: Collection<String>): Long = when (permissionManager.hasPermission(Manifest.permission.READ_SMS)) {
        true -> Telephony.Threads.getOrCreateThreadId(context, addresses.toSet())
        false -> 0
    }

    fun getRecipient(recipientId: Long): Recipient? =
        context.contentResolver.query(Uri.parse("content://mms-sms/canonical-address/$recipientId"), null, null, null, null)
            .mapRows { Recipient(id = recipientId, address = it.string("address") ?: "") }
            .firstOrNull()
}
