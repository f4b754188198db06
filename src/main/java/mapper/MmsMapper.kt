/*
 * map runs a second query for each row, against that MMS's addr table, so mapping n rows makes n+1
 * provider queries. Each call to map takes a new id from the generator, so mapping the same row
 * twice gives two different ids. Dates are scaled from the provider's seconds to milliseconds to
 * match SMS messages.
 */
package mapper

import android.Manifest
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.Telephony
import app.data.MessageIdGenerator
import app.data.PermissionManager
import com.google.android.mms.pdu.PduHeaders
import com.soltetix.chating.textmessenger.sms.model.Message
import util.Preferences

/**
 * Rows of Android's MMS table (content://mms) as messages with a new id (their parts are added by
 * AttachmentMapper). The address is the sender of a received MMS, else the first recipient.
 */
class MmsMapper(
    private val context: Context,
    private val messageIds: MessageIdGenerator,
    private val permissionManager: PermissionManager,
    @Suppress("UNUSED_PARAMETER") prefs: Preferences,
) {

    fun getMmsCursor(): Cursor? = when (permissionManager.hasPermission(Manifest.permission.READ_SMS)) {
        true -> context.contentResolver.query(Telephony.Mms.CONTENT_URI, null, null, null, "_id")
        false -> null
    }

    fun map(cursor: Cursor) = Message().apply {
        id = messageIds.nextId()
        type = "mms"
        contentId = cursor.long(Telephony.Mms._ID)
        threadId = cursor.long(Telephony.Mms.THREAD_ID)
        boxId = cursor.int(Telephony.Mms.MESSAGE_BOX)
        // MMS dates are stored in seconds: for example, 1,700,000,000 becomes 1,700,000,000,000
        // ms.
        date = cursor.long(Telephony.Mms.DATE) * 1000
        dateSent = cursor.long(Telephony.Mms.DATE_SENT) * 1000
        read = cursor.int(Telephony.Mms.READ) != 0
        seen = cursor.int(Telephony.Mms.SEEN) != 0
        locked = cursor.int(Telephony.Mms.LOCKED) != 0
        subId = cursor.int(Telephony.Mms.SUBSCRIPTION_ID)
        subject = cursor.string(Telephony.Mms.SUBJECT) ?: ""
        textContentType = cursor.string(Telephony.Mms.CONTENT_TYPE) ?: ""
        messageType = cursor.int(Telephony.Mms.MESSAGE_TYPE)
        messageSize = cursor.int(Telephony.Mms.MESSAGE_SIZE)
        mmsStatus = cursor.int(Telephony.Mms.STATUS)
        // PduHeaders.FROM and TO are the addr row types for sender and recipient; an inbox MMS
        // takes its sender, and any other box takes a recipient.
        val wanted = if (boxId == Telephony.Mms.MESSAGE_BOX_INBOX) PduHeaders.FROM else PduHeaders.TO
        // Addr rows are read in _id order and the first non-null address wins; with no matching
        // row, or a null cursor, the address is empty.
        address = context.contentResolver.query(Uri.parse("content://mms/$contentId/addr"), null, "type = ?", arrayOf(wanted.toString()), "_id")
            .mapRows { it.string(Telephony.Mms.Addr.ADDRESS) }
            .firstOrNull { it != null } ?: ""
    }
}
