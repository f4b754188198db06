package util

import android.content.Context
import android.content.SharedPreferences
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.soltetix.chating.textmessenger.sms.R
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The app's settings, each a typed Rx preference over the default SharedPreferences. Per-thread
 * settings are stored under "<key>_<threadId>" and default to the app-wide value (thread 0).
 */
class Preferences @Inject constructor(
    context: Context,
    private val rxPrefs: RxSharedPreferences,
    private val sharedPrefs: SharedPreferences
) {

    companion object {
        const val NIGHT_MODE_SYSTEM = 0
        const val NIGHT_MODE_OFF = 1
        const val NIGHT_MODE_ON = 2
        const val NIGHT_MODE_AUTO = 3

        const val SWIPE_ACTION_NONE = 0
        const val SWIPE_ACTION_ARCHIVE = 1
        const val SWIPE_ACTION_DELETE = 2
        const val SWIPE_ACTION_CALL = 3
        const val SWIPE_ACTION_READ = 4
        const val SWIPE_ACTION_UNREAD = 5
    }

    private val defaultTheme = context.getColor(R.color.colorTheme)

    /** Emits the key of every preference written from now on. */
    val keyChanges: Observable<String> = Observable.create<String> { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key != null) emitter.onNext(key)
        }
        emitter.setCancellable { sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener) }
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    }.share()

    val nightMode: Preference<Int> = rxPrefs.getInteger("nightMode", NIGHT_MODE_SYSTEM)
    /** Whether it is night now, kept up to date by NightModeManager in NIGHT_MODE_AUTO. */
    val night: Preference<Boolean> = rxPrefs.getBoolean("night", false)
    /** Minutes after midnight. */
    val nightStart: Preference<Int> = rxPrefs.getInteger("nightStart", 18 * 60)
    val nightEnd: Preference<Int> = rxPrefs.getInteger("nightEnd", 6 * 60)
    val black: Preference<Boolean> = rxPrefs.getBoolean("black", false)
    val systemFont: Preference<Boolean> = rxPrefs.getBoolean("systemFont", false)
    val fontSize: Preference<Int> = rxPrefs.getInteger("fontSize", 1)
    val delivery: Preference<Boolean> = rxPrefs.getBoolean("delivery", false)
    val signature: Preference<String> = rxPrefs.getString("signature", "")
    val stripUnicode: Preference<Boolean> = rxPrefs.getBoolean("stripUnicode", false)
    val mobileOnly: Preference<Boolean> = rxPrefs.getBoolean("mobileOnly", false)
    /** Days after which messages are deleted; 0 keeps them. */
    val autoDelete: Preference<Int> = rxPrefs.getInteger("autoDelete", 0)
    val longAsMms: Preference<Boolean> = rxPrefs.getBoolean("longAsMms", false)
    /** Largest MMS in KB; -1 sends attachments at their own size. */
    val mmsSize: Preference<Int> = rxPrefs.getInteger("mmsSize", 300)
    /** Milliseconds a sent message waits, so it can still be cancelled. */
    val sendDelay: Preference<Int> = rxPrefs.getInteger("sendDelay", 0)
    val swipeRight: Preference<Int> = rxPrefs.getInteger("swipeRight", SWIPE_ACTION_ARCHIVE)
    val swipeLeft: Preference<Int> = rxPrefs.getInteger("swipeLeft", SWIPE_ACTION_ARCHIVE)
    val quickReplyEnabled: Preference<Boolean> = rxPrefs.getBoolean("qkreply", false)
    val quickReplyDismiss: Preference<Boolean> = rxPrefs.getBoolean("qkreplyTapDismiss", true)

    @JvmOverloads
    fun theme(threadId: Long = 0): Preference<Int> {
        val default = rxPrefs.getInteger("theme", defaultTheme)
        return if (threadId == 0L) default else rxPrefs.getInteger("theme_$threadId", default.get())
    }

    @JvmOverloads
    fun notifications(threadId: Long = 0): Preference<Boolean> {
        val default = rxPrefs.getBoolean("notifications", true)
        return if (threadId == 0L) default else rxPrefs.getBoolean("notifications_$threadId", default.get())
    }

    /** Whether the notification shows the sender and the message text. */
    @JvmOverloads
    fun notificationPreviews(threadId: Long = 0): Preference<Boolean> {
        val default = rxPrefs.getBoolean("notificationPreviews", true)
        return if (threadId == 0L) default else rxPrefs.getBoolean("notificationPreviews_$threadId", default.get())
    }

    /** Whether a new message turns the screen on. */
    @JvmOverloads
    fun wake(threadId: Long = 0): Preference<Boolean> {
        val default = rxPrefs.getBoolean("wake", false)
        return if (threadId == 0L) default else rxPrefs.getBoolean("wake_$threadId", default.get())
    }

    @JvmOverloads
    fun vibration(threadId: Long = 0): Preference<Boolean> {
        val default = rxPrefs.getBoolean("vibration", true)
        return if (threadId == 0L) default else rxPrefs.getBoolean("vibration_$threadId", default.get())
    }

    /** A ringtone uri; empty is silent. */
    @JvmOverloads
    fun ringtone(threadId: Long = 0): Preference<String> {
        val default = rxPrefs.getString("ringtone", "content://settings/system/notification_sound")
        return if (threadId == 0L) default else rxPrefs.getString("ringtone_$threadId", default.get())
    }
}
