package formatter

import android.content.ContentUris
import android.content.Context
import android.provider.Telephony
import com.google.android.mms.pdu.MultimediaMessagePdu
import com.google.android.mms.pdu.PduPersister
import com.soltetix.chating.textmessenger.sms.model.Message
import common.DateFormatter

/** What the details of a message are written with: its context, dates and the MMS headers. */
class MessageFormatter(val context: Context, val dateFormatter: DateFormatter) {

    /** The stored MMS of the message, read from Android's provider. */
    fun loadPdu(message: Message): MultimediaMessagePdu =
            PduPersister.getPduPersister(context)
                    .load(ContentUris.withAppendedId(Telephony.Mms.CONTENT_URI, message.contentId)) as MultimediaMessagePdu
}
