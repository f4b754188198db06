package androidx.fragment.app

import android.content.Context
import app.data.BookmarkMessageRepositoryImpl
import blocking.BlockingManager
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import util.Preferences

/**
 * The app's data migration, run in the background at every start (TextSMSApplication fills the
 * fields first): the addresses of conversations marked blocked are put on the blocking list, so
 * the receivers block them too. Running it again adds nothing new.
 */
class g_2 {
    lateinit var a: Context
    lateinit var b: ConversationRepository
    lateinit var c: BookmarkMessageRepositoryImpl
    lateinit var d: Preferences
    lateinit var e: BlockingManager

    suspend fun migrate() {
        val addresses = b.getBlockedConversations()
            .flatMap { conversation -> conversation.recipients.map { recipient -> recipient.address } }
            .distinct()
        if (addresses.isNotEmpty()) {
            e.block(addresses)
        }
    }
}
