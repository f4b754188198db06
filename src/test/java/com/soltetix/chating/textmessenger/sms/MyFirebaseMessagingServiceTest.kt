/*
 * Robolectric tests that start MyFirebaseMessagingService with the intents Firebase Messaging
 * delivers: one carrying a notification message and one carrying a new registration token. They
 * check what the service leaves behind: a single posted notification with its title, text and
 * content intent, or the token in shared preferences.
 */
package com.soltetix.chating.textmessenger.sms

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun aPushMessagePostsANotificationThatOpensTheApp() {
        val push = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("gcm.n.e", "1")
            .putExtra("gcm.n.title", "New themes")
            .putExtra("gcm.n.body", "Try the new chat themes")
        // create followed by startCommand runs the service with the intent, as the system would on
        // delivery.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, push).create().startCommand(0, 1)

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New themes", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Try the new chat themes", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The content intent is a PendingIntent; its shadow exposes the saved intent, which must
        // open SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun aNewTokenIsStored() {
        val token = Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t-123")
        Robolectric.buildService(MyFirebaseMessagingService::class.java, token).create().startCommand(0, 1)

        // The token must end up under key "fb" in the preferences file "_".
        assertEquals("t-123", context.getSharedPreferences("_", 0).getString("fb", null))
    }
}
