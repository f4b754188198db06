/*
 * Builds and posts message notifications on a single high-importance channel. update() reads a
 * thread's unread, unseen messages and its conversation, then either cancels the thread's
 * notification or rebuilds it with its actions. update() also optionally wakes the screen and
 * opens the quick-reply popup. notifyFailed() posts a separate error notification under an offset
 * id. Every PendingIntent shares a request code derived from the thread id, so each one is told
 * apart by its target component and intent contents.
 */
package common

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import app.data.ActiveConversationManager
import app.data.PermissionManager
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import util.Preferences
import javax.inject.Inject

/**
 * The notification of each thread (id = threadId) lists its unread, unseen messages, with actions
 * handled by the app's receivers: mark read, reply (RemoteInput KEY_REPLY), call, delete, block, archive.
 * All receivers get the extra "threadId"; DeleteMessagesReceiver also "messageIds" (LongArray).
 * Dismissing it goes to MarkSeenReceiver. Failed messages get one notification per thread. With the
 * quick-reply setting on, the quick-reply popup (QkReplyActivity, extra "threadId") opens too.
 */
@SuppressLint("MissingPermission")
class NotificationManager2 @Inject constructor(
    private val context: Context,
    private val conversationRepo: ConversationRepository,
    private val messageRepo: MessageRepository,
    private val prefs: Preferences,
    private val permissions: PermissionManager,
    private val activeConversationManager: ActiveConversationManager
) {

    companion object {
        const val MESSAGES_CHANNEL_ID = "messages"
        const val KEY_REPLY = "body"
        /**
         * Keeps failure ids apart from message ids: thread 7 uses id 7 for messages and 100007 for
         * a failure. The two ranges overlap once thread ids reach 100000.
         */
        private const val FAILED_ID_OFFSET = 100000
        /**
         * Receiver class names are this prefix plus a simple name such as "MarkReadReceiver".
         */
        private const val RECEIVER = "com.soltetix.chating.textmessenger.sms.receiver."
        private const val COMPOSE = "com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity"
        private const val QKREPLY = "com.soltetix.chating.textmessenger.sms.feature.qkreply.QkReplyActivity"
    }

    /**
     * The same manager is used to post, cancel and create the channel.
     */
    private val notificationManager = NotificationManagerCompat.from(context)

    /**
     * Runs on every construction; on Android, creating a channel that already exists does not
     * change the importance the user has set.
     */
    init {
        notificationManager.createNotificationChannel(NotificationChannel(MESSAGES_CHANNEL_ID,
            context.getString(R.string.notification_channel_messages), NotificationManager.IMPORTANCE_HIGH))
    }

    /**
     * Shows the thread's new messages, or takes the notification down when there are none, the
     * thread is blocked or on screen, or its notifications are off.
     */
    fun update(threadId: Long) {
        // Both lookups run before the checks so that any failing condition cancels the stale
        // notification.
        val messages = messageRepo.getUnreadUnseenMessages(threadId)
        val conversation = conversationRepo.getConversation(threadId)
        if (messages.isEmpty() || conversation == null || conversation.blocked
            || activeConversationManager.getActiveConversation() == threadId || !prefs.notifications(threadId).get()) {
            // The Long thread id is narrowed to an Int here, in notify and in request codes, so
            // the same conversion always hits the same notification.
            notificationManager.cancel(threadId.toInt())
            return
        }
        // The list is known to be non-empty here; its last element supplies the preview text and
        // the timestamp.
        val last = messages.last()!!
        // With previews off, the title and text stay generic and reveal neither sender nor
        // content.
        val previews = prefs.notificationPreviews(threadId).get()
        val builder = NotificationCompat.Builder(context, MESSAGES_CHANNEL_ID)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setSmallIcon(R.drawable.noti_icon)
            .setContentTitle(if (previews) conversation.title else context.getString(R.string.app_name))
            .setContentText(if (previews) last.summary else context.getString(R.string.notification_new_message))
            .setNumber(messages.size)
            .setWhen(last.date)
            .setAutoCancel(true)
            .setContentIntent(compose(threadId))
            .setDeleteIntent(broadcast("MarkSeenReceiver", threadId))
            .setSound(prefs.ringtone(threadId).get().takeIf { it.isNotEmpty() }?.let(Uri::parse))
            .setVibrate(if (prefs.vibration(threadId).get()) longArrayOf(0, 200, 0, 200) else longArrayOf(0))
            .addAction(0, context.getString(R.string.notification_action_read), broadcast("MarkReadReceiver", threadId))
            .addAction(NotificationCompat.Action.Builder(0, context.getString(R.string.notification_action_reply),
                broadcast("RemoteMessagingReceiver", threadId, PendingIntent.FLAG_MUTABLE))
                .addRemoteInput(RemoteInput.Builder(KEY_REPLY).setLabel(context.getString(R.string.notification_action_reply)).build())
                .build())
        // A call action is added only when the thread has exactly one recipient; with CALL_PHONE
        // the call is placed directly, otherwise the dialer opens.
        conversation.recipients.singleOrNull()?.address?.let { address ->
            val action = if (permissions.hasPermission(Manifest.permission.CALL_PHONE)) Intent.ACTION_CALL else Intent.ACTION_DIAL
            // It shares a request code with compose(), but its action and tel: data make it a
            // distinct PendingIntent.
            val call = PendingIntent.getActivity(context, threadId.toInt(), Intent(action, Uri.parse("tel:$address")), PendingIntent.FLAG_IMMUTABLE)
            builder.addAction(0, context.getString(R.string.notification_action_call), call)
        }
        // Carries exactly the ids shown in this notification, so deleting cannot remove messages
        // that arrive afterwards.
        val delete = broadcast("DeleteMessagesReceiver", threadId, extras = { putExtra("messageIds", messages.map { it.id }.toLongArray()) })
        builder.addAction(0, context.getString(R.string.notification_action_delete), delete)
            .addAction(0, context.getString(R.string.notification_action_block), broadcast("BlockThreadReceiver", threadId))
            .addAction(0, context.getString(R.string.notification_action_archive), broadcast("MarkArchivedReceiver", threadId))
        notificationManager.notify(threadId.toInt(), builder.build())
        // The 5000 ms timeout releases the wake lock without an explicit release call.
        if (prefs.wake(threadId).get()) {
            context.getSystemService(PowerManager::class.java)
                .newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, "sms:wake").acquire(5000)
        }
        // Starts the popup on every update in which the notification is shown.
        if (prefs.quickReplyEnabled.get()) {
            context.startActivity(Intent().setClassName(context, QKREPLY).putExtra("threadId", threadId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Tells that the message could not be sent; tapping opens its thread. */
    fun notifyFailed(messageId: Long) {
        // Returns silently when the message, its conversation, or the thread's notification
        // setting is missing or off.
        val message = messageRepo.getMessage(messageId) ?: return
        val conversation = conversationRepo.getConversation(message.threadId) ?: return
        if (!prefs.notifications(message.threadId).get()) return
        val notification = NotificationCompat.Builder(context, MESSAGES_CHANNEL_ID)
            .setCategory(NotificationCompat.CATEGORY_ERROR)
            .setSmallIcon(R.drawable.noti_icon)
            .setContentTitle(context.getString(R.string.notification_message_failed, conversation.title))
            .setContentText(message.summary)
            .setAutoCancel(true)
            .setContentIntent(compose(message.threadId))
            .build()
        // Posted under the offset id, so it does not replace or cancel the thread's message
        // notification.
        notificationManager.notify(message.threadId.toInt() + FAILED_ID_OFFSET, notification)
    }

    /**
     * Takes a raw id; callers must apply the same toInt() conversion and offset that were used
     * when posting.
     */
    fun cancel(id: Int) = notificationManager.cancel(id)

    /**
     * FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same request
     * code and component.
     */
    private fun compose(threadId: Long): PendingIntent {
        val intent = Intent().setClassName(context, COMPOSE).putExtra("threadId", threadId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(context, threadId.toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * All broadcasts for a thread share request code threadId; the receiver class keeps them
     * distinct.
     */
    private fun broadcast(receiver: String, threadId: Long, mutability: Int = PendingIntent.FLAG_IMMUTABLE,
                          extras: Intent.() -> Unit = {}): PendingIntent {
        val intent = Intent().setClassName(context, RECEIVER + receiver).putExtra("threadId", threadId).apply(extras)
        // FLAG_UPDATE_CURRENT lets each update refresh extras such as messageIds on the existing
        // PendingIntent.
        return PendingIntent.getBroadcast(context, threadId.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or mutability)
    }
}
