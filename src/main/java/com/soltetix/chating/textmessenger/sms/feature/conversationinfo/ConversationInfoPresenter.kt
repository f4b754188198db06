/*
 * Presenter for a thread's info screen that holds its state in a BehaviorSubject. bindIntents
 * loads the conversation and its media parts into that state, pushes each distinct state to the
 * view on the main thread, and subscribes to every view event; all subscriptions go into one
 * CompositeDisposable that unbindIntents clears. Toggles read the latest state to choose the
 * opposite action, so their outcome follows what the repositories have reported so far.
 */
package com.soltetix.chating.textmessenger.sms.feature.conversationinfo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import app.data.PermissionManager
import app.navigation.Navigator
import com.soltetix.chating.textmessenger.sms.feature.notificationprefs.NotificationPrefsActivity
import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.model.MmsPart
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import interactor.DeleteConversationsUseCase
import interactor.MarkArchivedUseCase
import interactor.MarkPrivateUseCase
import interactor.MarkUnPrivateUseCase
import interactor.MarkUnarchivedUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import io.realm.RealmResults

/**
 * Keeps the thread's recipients, settings and media in the state, and carries out what the view
 * asks: rename, notifications, theme, archive, block, private, delete, open a recipient or a picture.
 */
class ConversationInfoPresenter(
    private val threadId: Long,
    private val messageRepo: MessageRepository,
    private val context: Context,
    private val conversationRepo: ConversationRepository,
    private val deleteConversations: DeleteConversationsUseCase,
    private val markPrivate: MarkPrivateUseCase,
    private val markUnPrivate: MarkUnPrivateUseCase,
    private val markArchived: MarkArchivedUseCase,
    private val markUnarchived: MarkUnarchivedUseCase,
    private val navigator: Navigator,
    private val permissionManager: PermissionManager
) {

    private val disposables = CompositeDisposable()
    /**
     * Starts from a default state, which newState relies on when it reads state.value; the last
     * state also survives unbinding, so a new binding renders it at once.
     */
    private val state = BehaviorSubject.createDefault(ConversationInfoState())

    private fun newState(reducer: ConversationInfoState.() -> ConversationInfoState) = state.onNext(state.value!!.reducer())

    fun bindIntents(view: ConversationInfoView) {
        val conversation = conversationRepo.getConversationAsync(threadId)
        // Without a conversation the state gets the error flag, which the view turns into closing,
        // and the stream below is empty.
        if (conversation == null) newState { copy(hasError = true) }

        // Emissions from the async query before it has loaded are skipped.
        disposables += (conversation?.asFlowable<Conversation>()?.toObservable() ?: Observable.empty())
                .filter { conversation -> conversation.isLoaded }
                .subscribe { conversation ->
                    when {
                        // A conversation that became invalid or is flagged deleted raises the
                        // error flag instead of having its fields copied.
                        !conversation.isValid || conversation.deleted -> newState { copy(hasError = true) }
                        else -> newState {
                            copy(recipients = conversation.recipients.toList(), name = conversation.name, archived = conversation.archived,
                                    blocked = conversation.blocked, privatechat = conversation.privatechat)
                        }
                    }
                }

        // Only images and videos are kept; each change to the parts replaces the whole media list.
        disposables += messageRepo.getPartsForConversation(threadId).asFlowable().toObservable()
                .map { parts: RealmResults<MmsPart> -> parts.filter { part -> part.isImage() || part.isVideo() } }
                .subscribe { media -> newState { copy(media = media) } }

        // Only states that differ by equals reach render, and they are delivered on the main
        // thread.
        disposables += state.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(view::render)

        // A contact opens its card; a number that is no contact is dialled
        disposables += view.recipientClicks
                .withLatestFrom(state) { id, state -> listOfNotNull(state.recipients.firstOrNull { recipient -> recipient.id == id }) }
                .flatMapIterable { recipients -> recipients }
                .subscribe { recipient ->
                    val lookupKey = recipient.contact?.lookupKey
                    // Clicks whose id matches no recipient in the latest state became an empty
                    // list above and never get here.
                    when (lookupKey) {
                        null -> navigator.dialNumber(recipient.address)
                        else -> navigator.startIntent(Intent(Intent.ACTION_VIEW,
                                Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey)))
                    }
                }

        disposables += view.themeClicks.subscribe(view::showThemePicker)

        // The dialog is seeded with the name in the latest state, which may be empty.
        disposables += view.nameClicks
                .withLatestFrom(state) { _, state -> state.name }
                .subscribe(view::showNameDialog)

        // The dialog's cancel button reports an empty name
        disposables += view.nameChanges
                .filter { name -> name.isNotEmpty() }
                .subscribe { name -> conversationRepo.setConversationName(threadId, name.trim()) }

        disposables += view.notificationClicks.subscribe {
            navigator.startIntent(Intent(context, NotificationPrefsActivity::class.java).putExtra("threadId", threadId))
        }

        // The latest archived flag picks the opposite action: archived true unarchives, false
        // archives.
        disposables += view.archiveClicks
                .withLatestFrom(state) { _, state -> state.archived }
                .subscribe { archived ->
                    when (archived) {
                        true -> markUnarchived.execute(listOf(threadId))
                        false -> markArchived.execute(listOf(threadId))
                    }
                }

        // Only the dialog is shown here: it is asked to block an unblocked thread and to unblock a
        // blocked one.
        disposables += view.blockClicks
                .withLatestFrom(state) { _, state -> state.blocked }
                .subscribe { blocked -> view.showBlockingDialog(listOf(threadId), !blocked) }

        // Same rule as archive: private true runs markUnPrivate, false runs markPrivate.
        disposables += view.privateClicks
                .withLatestFrom(state) { _, state -> state.privatechat }
                .subscribe { privatechat ->
                    when (privatechat) {
                        true -> markUnPrivate.execute(listOf(threadId))
                        false -> markPrivate.execute(listOf(threadId))
                    }
                }

        // Deleting needs the default SMS app, and a confirmation
        disposables += view.deleteClicks.subscribe {
            when (permissionManager.isDefaultSmsApp()) {
                true -> view.showDeleteDialog()
                false -> view.requestDefaultSms()
            }
        }

        // Runs only on confirmation from the delete dialog.
        disposables += view.confirmDeleteIntent.subscribe { deleteConversations.execute(listOf(threadId)) }

        // The part id from the adapter goes to the gallery unchanged.
        disposables += view.mediaClicks.subscribe(navigator::openGallery)
    }

    /**
     * clear, unlike dispose, keeps the container usable, so bindIntents can run again after a
     * detach.
     */
    fun unbindIntents() = disposables.clear()
}
