package com.soltetix.chating.textmessenger.sms.feature.notificationprefs

import android.net.Uri
import app.rx.BaseView
import io.reactivex.Observable

interface NotificationPrefsView : BaseView<NotificationPrefsState> {

    /** The id of the setting tapped. */
    val preferenceClickIntent: Observable<Int>

    /** The position picked in the preview dialog. */
    val previewModeSelectedIntent: Observable<Int>

    /** The ringtone picked: its uri, empty for silent. */
    val ringtoneSelectedIntent: Observable<String>

    fun showPreviewModeDialog(selected: Int)
    fun showRingtonePicker(default: Uri?)
}
