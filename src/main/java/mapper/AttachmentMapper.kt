/*
 * getPartsCursor queries the parts of one MMS in seq order, and map turns each row into an
 * MmsPart. Missing columns read as null or 0 through the Cursors helpers.
 */
package mapper

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.Telephony
import com.soltetix.chating.textmessenger.sms.model.MmsPart

/** The parts of an MMS (content://mms/N/part); a part keeps its row id. */
class AttachmentMapper(private val context: Context) {

    fun getPartsCursor(mmsContentId: Long): Cursor? =
        context.contentResolver.query(Uri.parse("content://mms/$mmsContentId/part"), null, null, null, "seq")

    fun map(cursor: Cursor) = MmsPart().apply {
        id = cursor.long(Telephony.Mms.Part._ID)
        messageId = cursor.long(Telephony.Mms.Part.MSG_ID)
        type = cursor.string(Telephony.Mms.Part.CONTENT_TYPE) ?: ""
        seq = cursor.int(Telephony.Mms.Part.SEQ)
        // NAME is preferred, and FILENAME is used only when NAME is null.
        name = cursor.string(Telephony.Mms.Part.NAME) ?: cursor.string(Telephony.Mms.Part.FILENAME)
        text = cursor.string(Telephony.Mms.Part.TEXT)
    }
}
