/*
 * Runs a restore in the foreground. onStartCommand reads the file path extra, posts an ongoing
 * notification with an indeterminate progress bar on the messages channel, and calls
 * backupRepo.performRestore on an io thread. Back on the main thread it detaches that notification
 * from the service and turns it into a dismissible one, titled with the restored count or with a
 * failure message. It then stops itself for that start id. Callers go through start(); onCreate
 * injects the lateinit fields, and onDestroy disposes a restore still pending.
 */
package com.soltetix.chating.textmessenger.sms.feature.backup

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import app.util4.CommonUtils
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.repository.BackupRepository
import common.NotificationManager2
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

/**
 * Restores the messages of a backup file (extra "filePath") into the phone's SMS store and the
 * app's store, in the foreground under a notification that shows the progress and then, left behind
 * when the service stops, how many came back.
 */
@SuppressLint("MissingPermission")
class RestoreBackupService : Service() {

    companion object {
        /**
         * One id serves both the progress notification and the result, so the result replaces the
         * progress entry in place.
         */
        private const val NOTIFICATION_ID = -1
        private const val EXTRA_FILE_PATH = "filePath"

        fun start(context: Context, path: String) {
            context.startService(Intent(context, RestoreBackupService::class.java).putExtra(EXTRA_FILE_PATH, path))
        }
    }

    lateinit var backupRepo: BackupRepository
    /** Injected with the app's notification channels in place; the progress is shown on its messages channel. */
    lateinit var notificationManager: NotificationManager2

    private val disposables = CompositeDisposable()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        // Sets the lateinit fields; reading backupRepo before this throws
        // UninitializedPropertyAccessException.
        CommonUtils.injectService(this)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val path = intent?.getStringExtra(EXTRA_FILE_PATH)
        // A null intent or a missing path ends this start without touching the store.
        if (path == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        val notifications = NotificationManagerCompat.from(this)
        val notification = NotificationCompat.Builder(this, NotificationManager2.MESSAGES_CHANNEL_ID)
                .setSmallIcon(R.drawable.noti_icon)
                .setContentTitle(getString(R.string.backup_restoring))
                .setProgress(0, 0, true)
                .setOngoing(true)
        // The service enters the foreground before the restore is subscribed. The builder is kept
        // so the same notification can be edited into the result later.
        startForeground(NOTIFICATION_ID, notification.build())

        disposables += Single.fromCallable { backupRepo.performRestore(path) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ restored ->
                    ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
                    // With the notification detached, reposting it under the same id swaps the
                    // progress bar for the count; for 3 restored messages the plural gets 3 as
                    // both quantity and format argument.
                    notification.setContentTitle(resources.getQuantityString(R.plurals.backup_restored, restored, restored))
                            .setProgress(0, 0, false)
                            .setOngoing(false)
                    notifications.notify(NOTIFICATION_ID, notification.build())
                    // stopSelf(startId) stops the service only if no later start has arrived, so a
                    // restore started meanwhile keeps running.
                    stopSelf(startId)
                }, {
                    ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
                    // The error path makes the same switch, with a failure title instead of a
                    // count.
                    notifications.notify(NOTIFICATION_ID, notification.setContentTitle(getString(R.string.backup_restore_failed))
                            .setProgress(0, 0, false).setOngoing(false).build())
                    stopSelf(startId)
                })
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Disposing drops the callbacks of a restore still in progress, so no result notification
        // follows.
        disposables.dispose()
        super.onDestroy()
    }
}
