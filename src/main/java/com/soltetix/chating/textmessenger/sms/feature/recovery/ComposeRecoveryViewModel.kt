/*
 * Lists the deleted messages of one thread and acts on them: the selected ones are restored or
 * deleted for good, a tapped message may be sent again, message parts open, and back is handled.
 * The init block feeds the repository's conversation into a BehaviorSubject and, for each new
 * conversation id, queries the bin on a Realm opened here and closed with the view model's
 * disposables. The query result goes into state. bindView ties every view intent to view.scope(),
 * so those subscriptions end with the view while the init ones last as long as the view model.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import android.Manifest
import android.content.Context
import app.data.ActiveConversationManager
import app.data.PermissionManager
import app.navigation.Navigator
import app.rx.BaseViewModel
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkMessages
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeState
import com.soltetix.chating.textmessenger.sms.model.Attachments
import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.model.Message
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose as autoDisposable
import compat.SubscriptionManager
import database.asObservable
import interactor.ConversationActions
import interactor.RestoreMessages
import interactor.RestoreMessagesParams
import interactor.RetrySending
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import io.realm.Realm
import reactive.mapNotNull
import util.Preferences

/**
 * The deleted messages of one thread, as the recovery bin keeps them: the selected ones are
 * restored into the thread or deleted for good.
 */
class ComposeRecoveryViewModel(
    query: String,
    val threadId: Long,
    addresses: List<String>,
    sharedText: String,
    sharedAttachments: Attachments,
    context: Context,
    activeConversationManager: ActiveConversationManager,
    val conversationRepo: ConversationRepository,
    private val restoreMessages: RestoreMessages,
    starMessages: BookmarkMessages,
    markRead: ConversationActions,
    val messageRepo: MessageRepository,
    private val navigator: Navigator,
    private val permissionManager: PermissionManager,
    private val prefs: Preferences,
    private val retrySending: RetrySending,
    subscriptionManager: SubscriptionManager
) : BaseViewModel<ComposeRecoveryView, ComposeState>(ComposeState(threadId = threadId, query = query)) {

    /**
     * Holds the latest loaded conversation; as a BehaviorSubject it also hands that value to a
     * subscriber that arrives after it was emitted.
     */
    private val conversation: Subject<Conversation> = BehaviorSubject.create()

    /**
     * getConversationAsync can give null; Observable.empty() then completes at once, no query runs
     * and messages stay as in the initial ComposeState. The filter drops Realm objects not yet
     * loaded or no longer valid.
     */
    init {
        (conversationRepo.getConversationAsync(threadId)?.asObservable() ?: Observable.empty())
                .filter { conversation -> conversation.isLoaded && conversation.isValid }
                .subscribe(conversation::onNext)
                .addTo(disposables)

        // One Realm for the whole view model, closed when its disposables are disposed; the query
        // below cannot run after that.
        val realm = Realm.getDefaultInstance()
        Disposables.fromAction { realm.close() }.addTo(disposables)

        // Realm emits the same conversation again on each change; distinctUntilChanged on id keeps
        // one query per thread. findAll returns Realm's auto-updating results, so later changes to
        // the bin reach the same list without a new query.
        conversation
                .distinctUntilChanged { conversation -> conversation.id }
                .subscribe { conversation ->
                    val messages = realm.where(Message::class.java)
                            .equalTo("threadId", conversation.id)
                            .equalTo("mdeleted", true)
                            .sort("date")
                            .findAll()
                    // The conversation and its results travel as one pair, so the view never gets
                    // one thread's messages with another thread's conversation.
                    newState { copy(messages = conversation to messages, conversationtitle = conversation.getTitle()) }
                }
                .addTo(disposables)
    }

    override fun bindView(view: ComposeRecoveryView) {
        super.bindView(view)

        // Restore: the conversation comes back to the inbox first when the bin held all of it, and
        // the deleted copies go once the restored messages are back in the thread
        view.optionsItemIntent
                .filter { it == R.id.restore_messages }
                .filter {
                    // Writing to the SMS store needs the default SMS app role on Android. Without
                    // it the view is asked to request the role and this tap is dropped; the user
                    // has to choose Restore again.
                    val default = permissionManager.isDefaultSmsApp()
                    if (!default) view.requestDefaultSms()
                    default
                }
                .withLatestFrom(view.messagesSelectedIntent) { _, messages -> messages }
                .autoDisposable(view.scope())
                .subscribe { messages ->
                    ComposeRecoveryViewModelBindView7(view, this).invoke(Unit)
                    // withLatestFrom gave the selection current at the tap, and no tap gets
                    // through before messagesSelectedIntent first emits. With selection [12, 15],
                    // RestoreMessagesParams(threadId, [12, 15]) is executed and deleteMessages(12,
                    // 15) runs only from the lambda given to execute.
                    restoreMessages.execute(RestoreMessagesParams(threadId, messages)) {
                        messageRepo.deleteMessages(*messages.toLongArray())
                    }
                }

        // Delete for good: messages already in the bin leave the store
        view.optionsItemIntent
                .filter { it == R.id.remove_bookmark }
                .withLatestFrom(view.messagesSelectedIntent) { _, messages -> messages }
                .autoDisposable(view.scope())
                .subscribe { messages ->
                    messageRepo.deleteMessages(*messages.toLongArray())
                    ComposeRecoveryViewModelBindView4(view).invoke(Unit)
                }

        prefs.keyChanges
                .filter(ComposeRecoveryViewModelBindView11::invoke)
                .autoDisposable(view.scope())
                .subscribe(ComposeRecoveryViewModelBindView12(view)::invoke)

        // A message that failed to send is sent again
        view.messageClickIntent
                .mapNotNull(ComposeRecoveryViewModelBindView13(messageRepo)::invoke)
                .filter(ComposeRecoveryViewModelBindView14::invoke)
                .autoDisposable(view.scope())
                .subscribe { message -> retrySending.execute(message.id) }

        // Pictures and videos open in the gallery, other parts are saved and opened
        view.messagePartClickIntent
                .mapNotNull(ComposeRecoveryViewModelBindView16(messageRepo)::invoke)
                .filter(ComposeRecoveryViewModelBindView17::invoke)
                .autoDisposable(view.scope())
                .subscribe { part -> navigator.openGallery(part.id) }

        // A part click is looked up again here, apart from the gallery branch above; which branch
        // acts rests on their filters.
        view.messagePartClickIntent
                .mapNotNull(ComposeRecoveryViewModelBindView19(messageRepo)::invoke)
                .filter(ComposeRecoveryViewModelBindView20::invoke)
                .autoDisposable(view.scope())
                .subscribe { part ->
                    if (permissionManager.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // savePart can return null, and then nothing opens. Without the storage
                        // permission the view only asks for it, so the part opens on a later tap.
                        messageRepo.savePart(part.id)?.let { uri -> navigator.openMediaFile(uri, part.type) }
                    } else view.requestStoragePermission()
                }

        view.messagesSelectedIntent
                .map(ComposeRecoveryViewModelBindView22::invoke)
                .autoDisposable(view.scope())
                .subscribe { selected -> newState(ComposeRecoveryViewModelBindView23Reducer(selected)) }

        // Back clears the selection, or leaves the screen
        view.optionsItemIntent
                .filter(ComposeRecoveryViewModelBindView28::invoke)
                .map { Unit }
                .mergeWith(view.backPressedIntent)
                .withLatestFrom(state, ComposeRecoveryViewModelBindViewWithLatestFrom3<Unit, ComposeState, Unit>(view, this))
                .autoDisposable(view.scope())
                .subscribe()
    }
}
