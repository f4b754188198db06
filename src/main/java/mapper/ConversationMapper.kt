/*
 * Both cursors come from one query over the simple conversations uri that projects only _id and
 * recipient_ids, narrowed to one thread when a threadId is given. map keeps the recipient ids,
 * which RecipientMapper or ThreadMapper turn into addresses.
 */
package mapper

import android.Manifest
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.Telephony
import app.data.PermissionManager
import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.model.Recipient

/** The threads of Android's provider as conversations whose recipients carry only their ids. */
class ConversationMapper(private val context: Context, private val permissionManager: PermissionManager) {

    fun getConversationsCursor(): Cursor? = query(null)

    fun getConversationCursor(threadId: Long): Cursor? = query(threadId)

    /**
     * A null threadId makes both the selection and its args null, so every thread is returned;
     * without READ_SMS the cursor is null.
     */
    private fun query(threadId: Long?): Cursor? = when (permissionManager.hasPermission(Manifest.permission.READ_SMS)) {
        true -> context.contentResolver.query(
            URI, arrayOf(Telephony.Threads._ID, Telephony.Threads.RECIPIENT_IDS),
            threadId?.let { "${Telephony.Threads._ID} = ?" }, threadId?.let { arrayOf(it.toString()) }, null,
        )
        false -> null
    }

    fun map(cursor: Cursor) = Conversation().apply {
        id = cursor.long(Telephony.Threads._ID)
        // For example, "3 7" gives recipients 3 and 7; blank pieces from doubled spaces are
        // dropped before toLong.
        cursor.string(Telephony.Threads.RECIPIENT_IDS)?.split(" ")?.filter { it.isNotBlank() }?.forEach { recipientId ->
            recipients.add(Recipient(id = recipientId.toLong()))
        }
    }

    companion object {
        private val URI: Uri = Uri.parse("content://mms-sms/conversations?simple=true")
    }
}
