/*
 * Rebuilds the launcher's dynamic shortcuts from the repository's conversation order. Untitled
 * conversations are skipped, the list is cut to the per-activity limit, and each shortcut opens
 * ComposeActivity for its thread.
 */
package common

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import javax.inject.Inject

/** Launcher shortcuts to the top conversations of the inbox (pinned first, then newest). */
class ShortcutHelper @Inject constructor(
    private val context: Context,
    private val conversationRepo: ConversationRepository
) {

    fun updateShortcuts() {
        // Conversations with empty titles are skipped because a shortcut needs a label.
        val shortcuts = conversationRepo.getConversations()
            .filter { conversation -> conversation.title.isNotEmpty() }
            .take(ShortcutManagerCompat.getMaxShortcutCountPerActivity(context))
            .map { conversation ->
                val intent = Intent(Intent.ACTION_VIEW)
                    .setClassName(context, "com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity")
                    .putExtra("threadId", conversation.id)
                // The thread id is the shortcut id, so rebuilding keeps the same shortcut for the
                // same thread.
                ShortcutInfoCompat.Builder(context, conversation.id.toString())
                    .setShortLabel(conversation.title)
                    .setIntent(intent)
                    .build()
            }
        // Replaces the whole dynamic set, so threads that drop out of the top lose their
        // shortcuts.
        ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts)
    }
}
