/*
 * Drives the scheduled-messages screen: the first state holds the repository's scheduled messages,
 * and bindView turns the view's intents into actions. A message tap only opens the options dialog;
 * the chosen option is then paired with the most recently tapped id by withLatestFrom. Sending now
 * and deleting both cancel that id's alarm first.
 */
package com.soltetix.chating.textmessenger.sms.feature.scheduled

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.data.BillingManager
import app.navigation.Navigator
import app.rx.BaseViewModel
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import com.soltetix.chating.textmessenger.sms.repository.ScheduledMessageRepository
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose as autoDisposable
import interactor.ScheduledMessageAlarms
import interactor.UpdateScheduledAlarmsUseCase
import io.reactivex.rxkotlin.withLatestFrom
import javax.inject.Inject

/**
 * The scheduled messages. A tap offers to send the message now, copy its text or delete it; the
 * compose button opens the compose screen on its schedule picker.
 */
class ScheduledViewModel @Inject constructor(
    billingManager: BillingManager,
    private val context: Context,
    private val navigator: Navigator,
    private val scheduledMessageRepo: ScheduledMessageRepository,
    private val scheduledMessageAlarms: ScheduledMessageAlarms
) : BaseViewModel<ScheduledView, ScheduledState>(ScheduledState(scheduledMessageRepo.getScheduledMessages())) {

    override fun bindView(view: ScheduledView) {
        super.bindView(view)

        view.messageClickIntent
                .autoDisposable(view.scope())
                .subscribe { view.showMessageOptions() }

        // No option gets through before a message has been tapped, and any option value other than
        // 0, 1 or 2 does nothing.
        view.messageMenuIntent
                .withLatestFrom(view.messageClickIntent) { option, id -> option to id }
                .autoDisposable(view.scope())
                .subscribe { (option, id) ->
                    when (option) {
                        0 -> {
                            // The alarm is cancelled before the message is handed to
                            // scheduledMessageAlarms, so it is not left set for the same id.
                            cancelAlarm(id)
                            scheduledMessageAlarms.execute(id)
                        }
                        // A message already gone gives null and nothing is copied.
                        1 -> scheduledMessageRepo.getScheduledMessage(id)?.let { message ->
                            context.getSystemService(ClipboardManager::class.java)
                                    .setPrimaryClip(ClipData.newPlainText("SMS", message.body))
                        }
                        2 -> {
                            cancelAlarm(id)
                            scheduledMessageRepo.deleteScheduledMessage(id)
                        }
                    }
                }

        view.composeIntent
                .autoDisposable(view.scope())
                .subscribe {
                    // Only the schedule flag is passed; no thread or recipients go with it.
                    navigator.startIntent(Intent(context, ComposeActivity::class.java).putExtra("isScheduleClicked", true))
                }
    }

    /** The alarm set for the message (request code = its id) no longer goes off. */
    private fun cancelAlarm(id: Long) {
        // FLAG_NO_CREATE gives null instead of building a new PendingIntent when none matches, so
        // a message with no alarm set cancels nothing.
        UpdateScheduledAlarmsUseCase.alarmIntent(context, id, PendingIntent.FLAG_NO_CREATE)
                ?.let { pendingIntent -> context.getSystemService(AlarmManager::class.java).cancel(pendingIntent) }
    }
}
