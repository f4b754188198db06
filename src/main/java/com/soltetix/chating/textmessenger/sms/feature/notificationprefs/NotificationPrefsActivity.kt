/*
 * Shows the notification settings of one thread or of the app, and reports the user's choices to
 * NotificationPrefsViewModel as Observables. Clicks on the seven setting rows go out as their view
 * ids, and preview-mode picks come from the dialog's selection subject. Ringtone picks return
 * through the system picker and onActivityResult. The view model pushes NotificationPrefsState
 * back through render, which refreshes every switch and summary. onCreate must inject before
 * anything reads the lateinit dialog or factory.
 */
package com.soltetix.chating.textmessenger.sms.feature.notificationprefs

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.navigation.ColorPickerDialog
import app.rx.BaseActivity
import app.util4.CommonUtils
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSSwitch
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/** The notification settings of the thread in the "threadId" extra (0 or none: of the whole app). */
class NotificationPrefsActivity : BaseActivity(), NotificationPrefsView {

    @Inject
    lateinit var previewModeDialog: ColorPickerDialog

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val preferenceClickIntent: Subject<Int> = PublishSubject.create()
    /**
     * Lazy, so the lateinit dialog is first read after injection rather than at construction.
     */
    override val previewModeSelectedIntent: Observable<Int> by lazy { previewModeDialog.adapter.selectionSubject }
    override val ringtoneSelectedIntent: Subject<String> = PublishSubject.create()

    /**
     * Built on first access through the injected factory. ViewModelProviders keeps the same
     * instance across configuration changes of this activity.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[NotificationPrefsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the fields are set before the rest of onCreate
        // runs.
        CommonUtils.injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notification_prefs_activity)
        showBackButton(true)
        // Each row sends its own view id, which is how the view model tells the settings apart.
        // Every id must exist in the layout; otherwise findViewById gives null and setting the
        // listener throws.
        listOf(R.id.notificationsEnabled, R.id.previews, R.id.wake, R.id.vibration, R.id.ringtone, R.id.qkreply, R.id.qkreplyTapDismiss)
                .forEach { id -> findViewById<View>(id).setOnClickListener { preferenceClickIntent.onNext(id) } }
        previewModeDialog.setTitle(R.string.notification_previews)
        // The actual selection is set in showPreviewModeDialog each time the dialog opens.
        previewModeDialog.adapter.setItemsFromResources(R.array.notification_preview_options, -1)
        // Bound last, after the click listeners and the dialog are ready, so the first render and
        // any early dialog request find them set up.
        viewModel.bindView(this)
    }

    override fun render(state: NotificationPrefsState) {
        // An empty conversation title falls back to the generic notifications string.
        title = state.conversationTitle.ifEmpty { getString(R.string.info_notifications) }
        findViewById<TextSMSSwitch>(R.id.notificationsEnabled).isChecked = state.notificationsEnabled
        findViewById<TextView>(R.id.previewsSummary).text = state.previewSummary
        findViewById<TextSMSSwitch>(R.id.wake).isChecked = state.wakeEnabled
        findViewById<TextSMSSwitch>(R.id.vibration).isChecked = state.vibrationEnabled
        findViewById<TextView>(R.id.ringtoneSummary).text = state.ringtoneName
        // Quick reply is a setting of the whole app
        CommonUtils.setVisible(findViewById(R.id.qkreplyGroup), state.threadId == 0L)
        findViewById<TextSMSSwitch>(R.id.qkreply).isChecked = state.qkReplyEnabled
        findViewById<TextSMSSwitch>(R.id.qkreplyTapDismiss).isChecked = state.qkReplyTapDismiss
    }

    override fun showPreviewModeDialog(selected: Int) {
        previewModeDialog.adapter.setSelectedColor(selected)
        previewModeDialog.show(this)
    }

    override fun showRingtonePicker(default: Uri?) {
        // The current ringtone is preselected, and Silent and Default entries are offered.
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, default)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
        startActivityForResult(intent, RingtoneRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick, or any other request, goes to super, and nothing is emitted.
        if (requestCode == RingtoneRequestCode && resultCode == Activity.RESULT_OK) {
            val uri: Uri? = data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            // A null URI, which the picker returns for Silent, is sent as an empty string.
            ringtoneSelectedIntent.onNext(uri?.toString().orEmpty())
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Matched only in onActivityResult, to recognise the ringtone picker's result.
         */
        private const val RingtoneRequestCode = 123
    }
}
