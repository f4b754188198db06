/*
 * Builds the settings view itself and leaves the decisions to a SettingsPresenter, created in init
 * from the app component's providers. Row taps, dialog choices and signature edits go out through
 * three PublishSubjects while the presenter is bound between onAttach and onDetach. The presenter
 * answers through render, which writes every summary and switch from one SettingsState and keeps
 * that state for the dialogs. showChoiceDialog opens a time picker, the auto-delete dialog, a text
 * box or a list dialog by row id, and most answers come back as an (id, value) pair on choices.
 */
package com.soltetix.chating.textmessenger.sms.feature.settings

import android.app.TimePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import app.injection.AppComponent
import app.navigation.Navigator
import app.util3.AppUtils
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.settings.autodelete.AutoDeleteDialog
import com.soltetix.chating.textmessenger.sms.feature.themepicker.ThemePickerController
import interactor.SyncMessagesUseCase
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import settings.NightModeManager
import util.Preferences

/** The settings screen of SettingsActivity: one row per setting, with its value underneath. */
class SettingsController : Controller(), SettingsView {

    /**
     * Created once per controller, so it outlives views: each onAttach binds it again and each
     * onDetach unbinds it.
     */
    private val presenter: SettingsPresenter

    /**
     * PublishSubjects buffer nothing: a tap or choice emitted while no one is subscribed is lost.
     */
    override val preferenceClicks: Subject<Int> = PublishSubject.create()
    override val choices: Subject<Pair<Int, Int>> = PublishSubject.create()
    override val signatureChanges: Subject<String> = PublishSubject.create()

    /**
     * The last rendered state; dialogs take their starting values from it, so before the first
     * render they start from SettingsState defaults.
     */
    private var state = SettingsState()

    init {
        val component = AppUtils.appComponent as AppComponent
        presenter = SettingsPresenter(component.preferencesProvider.get() as Preferences,
                component.nightModeManagerProvider.get() as NightModeManager, component.getSyncRepository(),
                component.syncMessagesProvider.get() as SyncMessagesUseCase, component.navigatorProvider.get() as Navigator)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: android.os.Bundle?): View {
        val view = inflater.inflate(R.layout.settings_controller, container, false)
        // Every id in ROWS and the theme id have to exist in settings_controller, since the
        // listener is set on the found view directly.
        ROWS.forEach { id -> view.findViewById<View>(id).setOnClickListener(SettingsClickListener(this, 0)) }
        view.findViewById<View>(R.id.theme).setOnClickListener(SettingsClickListener(this, 1))
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        activity?.setTitle(R.string.drawer_settings)
        // Binding follows attach and unbinding follows detach, so the presenter is bound only
        // while the view is attached.
        presenter.bindIntents(this)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        presenter.unbindIntents()
    }

    override fun render(state: SettingsState) {
        // The state is kept even with no view, so a dialog opened later still sees the newest
        // values.
        this.state = state
        val view = view ?: return
        val res = view.resources
        fun summary(id: Int, text: String) {
            view.findViewById<TextView>(id).text = text
        }
        fun checked(id: Int, checked: Boolean) {
            view.findViewById<CompoundButton>(id).isChecked = checked
        }
        // nightMode, textSize, swipeRight and swipeLeft index their string arrays directly, so
        // each has to lie between 0 and that array's last index or the lookup throws.
        summary(R.id.nightSummary, res.getStringArray(R.array.night_modes)[state.nightMode])
        // The start and end rows show only in NIGHT_MODE_AUTO.
        view.findViewById<View>(R.id.nightStart).visibility = if (state.nightMode == Preferences.NIGHT_MODE_AUTO) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.nightEnd).visibility = if (state.nightMode == Preferences.NIGHT_MODE_AUTO) View.VISIBLE else View.GONE
        summary(R.id.nightStartSummary, time(state.nightStart))
        summary(R.id.nightEndSummary, time(state.nightEnd))
        checked(R.id.black, state.black)
        checked(R.id.systemFont, state.systemFont)
        summary(R.id.textSizeSummary, res.getStringArray(R.array.text_sizes)[state.textSize])
        checked(R.id.delivery, state.delivery)
        summary(R.id.signatureSummary, state.signature.ifEmpty { res.getString(R.string.settings_signature_none) })
        checked(R.id.unicode, state.stripUnicode)
        checked(R.id.mobileOnly, state.mobileOnly)
        // 0 means never; any other count, such as 30, picks its plural form and fills in the
        // number.
        summary(R.id.autoDeleteSummary, if (state.autoDelete == 0) res.getString(R.string.settings_auto_delete_never)
                else res.getQuantityString(R.plurals.settings_auto_delete_days, state.autoDelete, state.autoDelete))
        checked(R.id.longAsMms, state.longAsMms)
        // These two settings store ids rather than list positions, so label maps the id back to
        // its label.
        summary(R.id.mmsSizeSummary, label(R.array.mms_sizes, R.array.mms_size_ids, state.mmsSize))
        summary(R.id.sendDelaySummary, label(R.array.delayed_sending, R.array.delayed_sending_ids, state.sendDelay))
        summary(R.id.swipeRightSummary, res.getStringArray(R.array.swipe_actions)[state.swipeRight])
        summary(R.id.swipeLeftSummary, res.getStringArray(R.array.swipe_actions)[state.swipeLeft])
        summary(R.id.syncSummary, res.getString(if (state.syncing) R.string.settings_syncing else R.string.settings_sync_summary))
    }

    /**
     * Minutes since midnight as zero-padded hours and minutes: 1290 gives "21:30" and 65 gives
     * "01:05".
     */
    private fun time(minutes: Int) = "%02d:%02d".format(minutes / 60, minutes % 60)

    /** The label of a value, from a list of labels and the list of their values. */
    private fun label(labels: Int, values: Int, value: Int): String {
        // Called only from render, after its null check on view.
        val res = view!!.resources
        // With ids [100, 300, 1000] and value 300 the index is 1, so the second label shows; a
        // value missing from the list shows as its number instead of throwing.
        val index = res.getIntArray(values).indexOf(value)
        return if (index >= 0) res.getStringArray(labels)[index] else value.toString()
    }

    override fun showChoiceDialog(id: Int) {
        // No dialog opens without an activity.
        val activity = activity ?: return
        when (id) {
            // The stored minutes are split back into hour and minute for the picker; the final
            // true asks for 24-hour mode.
            R.id.nightStart -> TimePickerDialog(activity, SettingsTimeSetListener(this, 0), state.nightStart / 60, state.nightStart % 60, true).show()
            R.id.nightEnd -> TimePickerDialog(activity, SettingsTimeSetListener(this, 1), state.nightEnd / 60, state.nightEnd % 60, true).show()
            R.id.autoDelete -> AutoDeleteDialog(activity) { days -> choices.onNext(R.id.autoDelete to days) }.show()
            R.id.signature -> {
                // The text box starts from the last rendered signature; only Save sends it, and
                // dismissing the dialog sends nothing.
                val input = EditText(activity).apply { setText(state.signature) }
                AlertDialog.Builder(activity)
                        .setTitle(R.string.settings_signature)
                        .setView(input)
                        .setPositiveButton(R.string.save) { _, _ -> signatureChanges.onNext(input.text.toString()) }
                        .show()
            }
            else -> {
                // A list of labels, each standing for the value at the same place in the values list
                val (title, labels, values) = when (id) {
                    // A values array of 0 means the tapped position is itself the stored value,
                    // which matches render using nightMode as an index into night_modes.
                    R.id.night -> Triple(R.string.settings_night, R.array.night_modes, 0)
                    R.id.textSize -> Triple(R.string.settings_text_size, R.array.text_sizes, 0)
                    R.id.mmsSize -> Triple(R.string.settings_mms_size, R.array.mms_sizes, R.array.mms_size_ids)
                    R.id.sendDelay -> Triple(R.string.settings_delayed_sending, R.array.delayed_sending, R.array.delayed_sending_ids)
                    // Any other id, swipeLeft included, takes the last branch.
                    R.id.swipeRight -> Triple(R.string.settings_swipe_right, R.array.swipe_actions, 0)
                    else -> Triple(R.string.settings_swipe_left, R.array.swipe_actions, 0)
                }
                // which is the tapped position; with an ids array it is looked up there, so
                // picking position 2 for sendDelay sends delayed_sending_ids[2].
                AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setItems(labels) { _, which ->
                            choices.onNext(id to if (values == 0) which else activity.resources.getIntArray(values)[which])
                        }
                        .show()
            }
        }
    }

    /**
     * The time handlers send the picked time as minutes since midnight, hour * 60 + minute, so
     * 21:30 goes out as 1290, the same form render and showChoiceDialog split with / 60 and % 60.
     */
    companion object {
        /** The rows handled by the presenter; the theme row opens the theme picker here. */
        private val ROWS = listOf(R.id.night, R.id.nightStart, R.id.nightEnd, R.id.black, R.id.systemFont, R.id.textSize,
                R.id.font, R.id.delivery, R.id.signature, R.id.unicode, R.id.mobileOnly, R.id.autoDelete, R.id.longAsMms,
                R.id.mmsSize, R.id.sendDelay, R.id.swipeRight, R.id.swipeLeft, R.id.language, R.id.notifications,
                R.id.sync, R.id.backup)

        /** A setting row tapped. */
        @JvmStatic
        fun handleClick0(controller: SettingsController, view: View) = controller.preferenceClicks.onNext(view.id)

        /** The theme row: the app's theme colour is picked like a contact's, for recipient 0. */
        @JvmStatic
        fun handleClick(controller: SettingsController, view: View) =
                controller.router.pushController(RouterTransaction.with(ThemePickerController(0L)))

        /** The night start time set. */
        @JvmStatic
        fun handleTimeSet0(controller: SettingsController, view: TimePicker, hour: Int, minute: Int) =
                controller.choices.onNext(R.id.nightStart to hour * 60 + minute)

        /** The night end time set. */
        @JvmStatic
        fun handleTimeSet(controller: SettingsController, view: TimePicker, hour: Int, minute: Int) =
                controller.choices.onNext(R.id.nightEnd to hour * 60 + minute)
    }
}
