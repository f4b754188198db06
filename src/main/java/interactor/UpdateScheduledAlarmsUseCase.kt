package interactor

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.data.ContextProvider
import com.soltetix.chating.textmessenger.sms.repository.ScheduledMessageRepository
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Sets an alarm to SendScheduledMessageReceiver (extra "id") for each scheduled message still to come, and
 * sends at once those whose time has passed (e.g. while the phone was off).
 */
class UpdateScheduledAlarmsUseCase @Inject constructor(
    private val contextProvider: ContextProvider,
    private val scheduledMessageRepo: ScheduledMessageRepository,
    private val scheduledMessageAlarms: ScheduledMessageAlarms
) : UseCase<Unit>() {

    override fun buildObservable(params: Unit): Flowable<*> = Flowable.just(params)
        .flatMapIterable { scheduledMessageRepo.getScheduledMessages().map { message -> message.id to message.date } }
        .doOnNext { (id, date) -> if (date > System.currentTimeMillis()) setAlarm(id, date) }
        .filter { (_, date) -> date <= System.currentTimeMillis() }
        .concatMap { (id, _) -> scheduledMessageAlarms.buildObservable(id) }

    private fun setAlarm(id: Long, date: Long) {
        val context = contextProvider.context
        val alarmManager = context.getSystemService(AlarmManager::class.java)
        val pendingIntent = alarmIntent(context, id, PendingIntent.FLAG_UPDATE_CURRENT)!!
        if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, date, pendingIntent)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, date, pendingIntent)
        }
    }

    companion object {
        /** The broadcast that sends scheduled message id; its request code is the id. */
        fun alarmIntent(context: Context, id: Long, flags: Int): PendingIntent? = PendingIntent.getBroadcast(context, id.toInt(),
            Intent().setClassName(context, "com.soltetix.chating.textmessenger.sms.receiver.SendScheduledMessageReceiver").putExtra("id", id),
            flags or PendingIntent.FLAG_IMMUTABLE)
    }
}
