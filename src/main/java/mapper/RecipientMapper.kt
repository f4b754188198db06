/*
 * Each canonical-address row maps to a Recipient that pairs its _id, the id ConversationMapper
 * reads from recipient_ids, with its address.
 */
package mapper

import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.soltetix.chating.textmessenger.sms.model.Recipient

/** The addresses threads are made of (content://mms-sms/canonical-addresses). */
class RecipientMapper(private val context: Context) {

    fun getRecipientCursor(): Cursor? =
        context.contentResolver.query(Uri.parse("content://mms-sms/canonical-addresses"), null, null, null, null)

    /**
     * A null address reads as an empty string.
     */
    fun map(cursor: Cursor) = Recipient(id = cursor.long("_id"), address = cursor.string("address") ?: "")
}
