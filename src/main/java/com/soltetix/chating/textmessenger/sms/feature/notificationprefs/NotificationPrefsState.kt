package com.soltetix.chating.textmessenger.sms.feature.notificationprefs

/** The notification settings of one thread (threadId 0: those of the app, with quick reply). */
data class NotificationPrefsState(
    val threadId: Long = 0,
    val conversationTitle: String = "",
    val notificationsEnabled: Boolean = true,
    val previewSummary: String = "",
    val wakeEnabled: Boolean = false,
    val vibrationEnabled: Boolean = true,
    val ringtoneName: String = "",
    val qkReplyEnabled: Boolean = false,
    val qkReplyTapDismiss: Boolean = true
)
