/*
 * Mirrors each stored notification preference into a field of the screen state, and turns taps
 * from the view back into writes on those same preferences. The init block subscribes once to
 * every preference. The handlers in bindView only call set() or open dialogs and never call
 * newState, so a change reaches the screen only through those subscriptions. Preview and ringtone
 * values are mapped to display text on the way in.
 */
package com.soltetix.chating.textmessenger.sms.feature.notificationprefs

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import app.rx.BaseViewModel
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import io.reactivex.rxkotlin.plusAssign
import util.Preferences

/**
 * The notification settings of a thread, stored in Preferences under its id, where
 * NotificationManager2 reads them: on/off, previews, wake screen, vibration, ringtone; for the whole app also
 * quick reply.
 */
class NotificationPrefsViewModel(
    threadId: Long,
    private val context: Context,
    conversationRepo: ConversationRepository,
    private val prefs: Preferences
) : BaseViewModel<NotificationPrefsView, NotificationPrefsState>(NotificationPrefsState(threadId = threadId)) {

    /**
     * Each preference object is fetched once for this thread and kept, so the init subscriptions
     * and the click handlers read and write the same objects.
     */
    private val notifications = prefs.notifications(threadId)
    private val previews = prefs.notificationPreviews(threadId)
    private val wake = prefs.wake(threadId)
    private val vibration = prefs.vibration(threadId)
    private val ringtone = prefs.ringtone(threadId)

    init {
        // A missing conversation or a null title leaves conversationTitle at its default instead
        // of failing.
        conversationRepo.getConversation(threadId)?.title?.let { title -> newState { copy(conversationTitle = title) } }

        disposables += notifications.asObservable().subscribe { enabled -> newState { copy(notificationsEnabled = enabled) } }

        val previewOptions = context.resources.getStringArray(R.array.notification_preview_options)
        // True maps to index 0 and false to index 1 of the options array, the same indexing
        // showPreviewModeDialog and previewModeSelectedIntent use below; e.g. false shows
        // previewOptions[1].
        disposables += previews.asObservable()
                .map { shown -> if (shown) 0 else 1 }
                .subscribe { previewId -> newState { copy(previewSummary = previewOptions[previewId]) } }

        disposables += wake.asObservable().subscribe { enabled -> newState { copy(wakeEnabled = enabled) } }

        disposables += vibration.asObservable().subscribe { enabled -> newState { copy(vibrationEnabled = enabled) } }

        // A stored uri whose ringtone cannot be loaded, because getRingtone or getTitle gives
        // null, also falls back to the silent label.
        disposables += ringtone.asObservable()
                .map { uri ->
                    uri.takeIf { it.isNotEmpty() }?.let { RingtoneManager.getRingtone(context, Uri.parse(it))?.getTitle(context) }
                            ?: context.getString(R.string.notification_ringtone_silent)
                }
                .subscribe { title -> newState { copy(ringtoneName = title) } }

        disposables += prefs.quickReplyEnabled.asObservable().subscribe { enabled -> newState { copy(qkReplyEnabled = enabled) } }

        disposables += prefs.quickReplyDismiss.asObservable().subscribe { enabled -> newState { copy(qkReplyTapDismiss = enabled) } }
    }

    override fun bindView(view: NotificationPrefsView) {
        super.bindView(view)

        view.preferenceClickIntent
                .autoDispose(view.scope())
                .subscribe { id ->
                    when (id) {
                        R.id.notificationsEnabled -> notifications.set(!notifications.get())
                        R.id.previews -> view.showPreviewModeDialog(if (previews.get()) 0 else 1)
                        R.id.wake -> wake.set(!wake.get())
                        R.id.vibration -> vibration.set(!vibration.get())
                        // The picker gets null as its default when no ringtone is stored.
                        R.id.ringtone -> view.showRingtonePicker(ringtone.get().takeIf { it.isNotEmpty() }?.let(Uri::parse))
                        R.id.qkreply -> prefs.quickReplyEnabled.set(!prefs.quickReplyEnabled.get())
                        R.id.qkreplyTapDismiss -> prefs.quickReplyDismiss.set(!prefs.quickReplyDismiss.get())
                    }
                }

        // Position 0 stores true, so previews are shown; any other position stores false.
        view.previewModeSelectedIntent
                .autoDispose(view.scope())
                .subscribe { previewId -> previews.set(previewId == 0) }

        // The picked uri is stored unchanged, so an empty one shows the silent label through the
        // mapping in init.
        view.ringtoneSelectedIntent
                .autoDispose(view.scope())
                .subscribe(ringtone::set)
    }
}
