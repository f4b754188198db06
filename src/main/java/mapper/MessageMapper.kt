/*
 * getSmsCursor returns every SMS row in _id order, or null without READ_SMS, and map copies each
 * column into a Message. Unlike MmsMapper, it sets no id and keeps the provider's dates in
 * milliseconds as they are.
 */
package mapper

import android.Manifest
import android.content.Context
import android.database.Cursor
import android.provider.Telephony
import app.data.PermissionManager
import com.soltetix.chating.textmessenger.sms.model.Message

/** Rows of Android's SMS table (content://sms) as messages; the caller gives them their ids. */
class MessageMapper(private val context: Context, private val permissionManager: PermissionManager) {

    fun getSmsCursor(): Cursor? = when (permissionManager.hasPermission(Manifest.permission.READ_SMS)) {
        true -> context.contentResolver.query(Telephony.Sms.CONTENT_URI, null, null, null, "_id")
        false -> null
    }

    fun map(cursor: Cursor) = Message().apply {
        type = "sms"
        contentId = cursor.long(Telephony.Sms._ID)
        threadId = cursor.long(Telephony.Sms.THREAD_ID)
        address = cursor.string(Telephony.Sms.ADDRESS) ?: ""
        // TYPE holds the SMS box, stored in the same boxId field that MmsMapper fills from
        // MESSAGE_BOX.
        boxId = cursor.int(Telephony.Sms.TYPE)
        date = cursor.long(Telephony.Sms.DATE)
        dateSent = cursor.long(Telephony.Sms.DATE_SENT)
        // Integer flags become booleans: any non-zero value is true, and a missing column reads 0,
        // so false.
        read = cursor.int(Telephony.Sms.READ) != 0
        seen = cursor.int(Telephony.Sms.SEEN) != 0
        locked = cursor.int(Telephony.Sms.LOCKED) != 0
        subId = cursor.int(Telephony.Sms.SUBSCRIPTION_ID)
        body = cursor.string(Telephony.Sms.BODY) ?: ""
        errorCode = cursor.int(Telephony.Sms.ERROR_CODE)
        deliveryStatus = cursor.int(Telephony.Sms.STATUS)
    }
}
