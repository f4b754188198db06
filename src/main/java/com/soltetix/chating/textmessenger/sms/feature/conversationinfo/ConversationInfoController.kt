/*
 * Conductor controller for a thread's info screen. Its init injects the presenter, adapter and
 * helpers through a component built with the thread id from args, so the fields are set before any
 * lifecycle call. The view streams mostly pass on the adapter's subjects; the presenter binds them
 * on attach, unbinds them on detach, and pushes states to render, which rebuilds the adapter's
 * rows. The show methods open what the presenter asks for, and answers come back through
 * nameChanges and confirmDeleteIntent.
 */
package com.soltetix.chating.textmessenger.sms.feature.conversationinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppComponent
import app.navigation.Navigator
import app.util3.AppUtils
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.blocking.BlockingDialog
import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.injection.ConversationInfoModule
import com.soltetix.chating.textmessenger.sms.feature.themepicker.ThemePickerController
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import ui.listeners.TitleInputDialog

/** The conversation info of the thread in args ("threadId"), first screen of ConversationInfoActivity. */
class ConversationInfoController(args: Bundle?) : Controller(args), ConversationInfoView {

    /**
     * Stores the id under the "threadId" key that init reads back.
     */
    constructor(threadId: Long) : this(bundleOf("threadId" to threadId))

    lateinit var presenter: ConversationInfoPresenter
    lateinit var blockingDialog: BlockingDialog
    lateinit var navigator: Navigator
    lateinit var adapter: ConversationInfoAdapter

    /**
     * lazy defers reading adapter until first access, after init has injected it; each access then
     * returns the same subject.
     */
    override val recipientClicks: Observable<Long> by lazy { adapter.recipientClicks }
    override val themeClicks: Observable<Long> by lazy { adapter.themeClicks }
    override val nameClicks: Observable<Unit> by lazy { adapter.nameClicks }
    override val nameChanges: Subject<String> = PublishSubject.create()
    override val notificationClicks: Observable<Unit> by lazy { adapter.notificationClicks }
    override val archiveClicks: Observable<Unit> by lazy { adapter.archiveClicks }
    override val blockClicks: Observable<Unit> by lazy { adapter.blockClicks }
    override val privateClicks: Observable<Unit> by lazy { adapter.privateClicks }
    override val deleteClicks: Observable<Unit> by lazy { adapter.deleteClicks }
    override val confirmDeleteIntent: Subject<Unit> = PublishSubject.create()
    override val mediaClicks: Observable<Long> by lazy { adapter.mediaClicks }

    /**
     * A missing args bundle or a missing key gives thread id 0.
     */
    init {
        (AppUtils.appComponent as AppComponent).conversationInfoBuilder()
                .conversationInfoModule(ConversationInfoModule(args?.getLong("threadId") ?: 0L))
                .build()
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val view = inflater.inflate(R.layout.conversation_info_controller, container, false)
        // The injected adapter outlives the view, so a recreated view gets the same adapter and
        // its data.
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        activity?.setTitle(R.string.info_title)
        // Binding on attach and unbinding on detach ties every presenter subscription, render
        // included, to the attached view.
        presenter.bindIntents(this)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        presenter.unbindIntents()
    }

    /** A thread that is gone (deleted) closes this screen and the conversation behind it. */
    override fun render(state: ConversationInfoState) {
        if (state.hasError) {
            ConversationInfoActivity.justFinish()
            return
        }
        // Row order is every recipient, then one settings row carrying the whole state, then the
        // media; the adapter picks view types from these kinds.
        adapter.data = state.recipients.map(ConversationInfoItem::RecipientItem) +
                ConversationInfoItem.SettingsItem(state) +
                state.media.map(ConversationInfoItem::MediaItem)
    }

    override fun showNameDialog(name: String) {
        // The dialog starts from the current name or the placeholder, and whatever text it returns
        // goes to nameChanges.
        TitleInputDialog(activity!!, name.ifEmpty { activity!!.getString(R.string.info_name) }) { text -> nameChanges.onNext(text.toString()) }.show()
    }

    override fun showThemePicker(recipientId: Long) {
        // The picker is pushed on this controller's router, so going back returns to this screen.
        router.pushController(RouterTransaction.with(ThemePickerController(recipientId)))
    }

    override fun showBlockingDialog(conversations: List<Long>, block: Boolean) {
        blockingDialog.show(activity!!, conversations, block)
    }

    override fun showDeleteDialog() {
        // Only the positive button emits; cancel closes the dialog without an event.
        AlertDialog.Builder(activity!!, R.style.AlertDialogTheme)
                .setTitle(R.string.delete_dialog_title)
                .setMessage(R.string.info_delete_message)
                .setPositiveButton(R.string.delete_dialog_confirm) { _, _ -> confirmDeleteIntent.onNext(Unit) }
                .setNegativeButton(R.string.button_cancel, null)
                .show()
    }

    override fun requestDefaultSms() {
        Navigator.requestDefaultSmsApp(activity!!)
    }
}
