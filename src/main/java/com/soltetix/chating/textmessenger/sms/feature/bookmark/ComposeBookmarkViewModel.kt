/*
 * Drives a screen that lists the bookmarked messages of one conversation, searches them and acts
 * on the ones the user selects. The constructor resolves the conversation, either from a non-zero
 * thread id or from recipient chips built from the given addresses, and pushes it into the
 * conversation subject. The init block derives the rest of the state from that subject: the
 * bookmarked messages, the title, the search results, the search position and the SIM
 * subscription. bindView then turns view intents into repository calls, interactor calls and
 * navigation, using the latest conversation and selection. Streams made in init live in
 * disposables, while the ones made in bindView end with the view's scope.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import android.Manifest
import android.content.Context
import android.content.Intent
import app.rx.BaseViewModel
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeState
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeViewModelBindView24
import com.soltetix.chating.textmessenger.sms.model.Attachment
import com.soltetix.chating.textmessenger.sms.model.Attachments
import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.model.Message
import com.soltetix.chating.textmessenger.sms.model.Recipient
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose as autoDisposable
import database.asObservable
import interactor.ConversationActions
import interactor.RestoreMessages
import interactor.RestoreMessagesParams
import interactor.RetrySending
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import app.data.ActiveConversationManager
import app.data.PermissionManager
import app.navigation.Navigator
import common.DateFormatter
import compat.SubscriptionManager
import formatter.MessageFormatter
import reactive.mapNotNull
import subscription.SubscriptionsObservable
import util.Preferences

/**
 * The initial state is in editing mode only when there is neither a thread id nor an address, so
 * there is nothing to load yet.
 */
class ComposeBookmarkViewModel(
    private val query: String,
    val threadId: Long,
    private val addresses: List<String>,
    private val sharedText: String,
    private val sharedAttachments: Attachments,
    private val context : Context,
    private val activeConversationManager: ActiveConversationManager,
    val conversationRepo: ConversationRepository,
    private val restoreMessages : RestoreMessages,
    private val starMessages : BookmarkMessages,
    private val markRead: ConversationActions,
    val messageRepo: MessageRepository,
    private val navigator: Navigator,
    private val permissionManager: PermissionManager,
    private val prefs: Preferences,
    private val retrySending: RetrySending,
    subscriptionManager: SubscriptionManager
) : BaseViewModel<ComposeBookmarkView, ComposeState>(
    ComposeState(
        editingMode = threadId == 0L && addresses.isEmpty(),
        threadId = threadId,
        query = query
    )
) {

    /**
     * A BehaviorSubject seeded with the shared attachments, so the state receives them as soon as
     * init subscribes to it.
     */
    private val attachments: Subject<List<Attachment>> = BehaviorSubject.createDefault<List<Attachment>>(sharedAttachments)

    /**
     * Each emission is a function from the old chip list to the new one, folded by scan in init,
     * so chip edits never replace the list directly.
     */
    private val chipsReducer: Subject<(List<Recipient>) -> List<Recipient>> = PublishSubject.create()
    /**
     * A BehaviorSubject, so streams that subscribe later in bindView still get the last valid
     * conversation at once.
     */
    private val conversation: Subject<Conversation> = BehaviorSubject.create()
    private val messages: Subject<List<Message>> = BehaviorSubject.create()
    private val selectedChips: Subject<List<Recipient>> = BehaviorSubject.createDefault(listOf())
    private val searchResults: Subject<List<Message>> = BehaviorSubject.create()
    /**
     * -1 means no search result is selected yet; the combineLatest in init replaces it with the
     * first result.
     */
    private val searchSelection: Subject<Long> = BehaviorSubject.createDefault(-1)

    /**
     * Starts true under the same condition as editingMode.
     */
    private var shouldShowContacts = threadId == 0L && addresses.isEmpty()

    init {
        // A thread id of 0 means there is no existing thread, so no initial conversation is
        // emitted and only the chips can supply one.
        val initialConversation = threadId.takeIf { it != 0L }?.let { threadId ->
            conversationRepo.getConversationAsync(threadId)?.asObservable()
        } ?: Observable.empty()

        // Resolve the conversation that belongs to the chosen recipients
        val selectedConversation = selectedChips
                .skipWhile { chips -> chips.isEmpty() }
                .map { chips -> chips.map { chip -> chip.address }.filter { it.isNotBlank() } }
                .distinctUntilChanged()
                .doOnNext { newState { copy(editingMode = false) } }
                .observeOn(Schedulers.io())
                .map { addresses ->
                    val id = conversationRepo.getOrCreateConversation(addresses)?.id ?: 0L
                    // When the repository returns null, the id falls back to 0, and the switchMap
                    // below still asks for that conversation asynchronously.
                    id to addresses
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { newState { copy(loading = false) } }
                .switchMap { (threadId, _) ->
                    conversationRepo.getConversationAsync(threadId)?.asObservable() ?: Observable.empty()
                }

        // Publish the initial or the selected conversation once it is loaded and still valid
        selectedConversation
                .mergeWith(initialConversation)
                .filter { conversation -> conversation.isLoaded }
                .doOnNext { conversation ->
                    if (!conversation.isValid) newState { copy(hasError = true) }
                }
                .filter { conversation -> conversation.isValid }
                .subscribe(conversation::onNext)
                .addTo(disposables)

        // Initialize the chips in the view
        addresses
                .takeIf { it.isNotEmpty() }
                ?.let { it.map { address -> Recipient().apply { this.address = address } } }
                ?.let { recipients -> selectedChips.onNext(recipients) }

        // Apply the chip reducers and pass the resulting chips on
        chipsReducer.scan(listOf<Recipient>()) { previousChips, reducer -> reducer(previousChips) }
                .doOnNext { chips -> newState { copy(selectedChips = chips) } }
                .subscribe(selectedChips::onNext) { }
                .addTo(disposables)

        // Load the bookmarked messages whenever the conversation changes
        conversation
                .distinctUntilChanged { conversation -> conversation.id }
                .observeOn(AndroidSchedulers.mainThread())
                .map { conversation ->
                    val messages = messageRepo.getMessagesBookmark(conversation.id)
                    // The map runs on the main thread because of the observeOn above, so the
                    // bookmark lookup and the state update happen there, with the conversation
                    // paired with its messages.
                    newState { copy(messages = conversation to messages) }
                    messages
                }.switchMap { it ->
                    Observable.just(it)
                }.subscribe(messages::onNext)
                .addTo(disposables)

        // Keep the conversation title in the state
        conversation.map { conversation -> conversation.getTitle() }
                .distinctUntilChanged()
                .subscribe { title -> newState { copy(conversationtitle = title) } }
                .addTo(disposables)

        // Update the state with the attachments
        attachments.subscribe { attachments -> newState { copy(attachments = attachments) } }
                .addTo(disposables)

        // Search the bookmarked messages of the conversation with the current query
        conversation.map { conversation -> conversation.id }
                .distinctUntilChanged()
                .withLatestFrom(state) { threadId, state -> messageRepo.getMessagesBookmark(threadId, state.query) }
                .switchMap { results -> Observable.just(results) }
                .filter { query.isNotEmpty() }
                .filter { it.isNotEmpty() }
                .filter { it.isNotEmpty() }
                .subscribe(searchResults::onNext)
                .addTo(disposables)

        // When the active search result changes, update the view to show it;
        // with nothing selected yet, the first result gets selected
        Observables.combineLatest(searchSelection, searchResults) { messageId, messages ->
            if (messageId == -1L) {
                // Pushing the first id back into searchSelection re-enters this combineLatest,
                // which then takes the else branch; the elvis to Unit keeps both branches of the
                // if of the same type. Example: results with ids 7 and 9 select 7.
                messages.firstOrNull()?.let { message -> searchSelection.onNext(message.id) } ?: Unit
            } else {
                // The position is one-based for display: for results 7 and 9 with 9 selected,
                // indexOfFirst gives 1 and the position is 2, with searchResults set to 2. An id
                // that is not among the results gives -1 + 1 = 0.
                val position = messages.indexOfFirst { message -> message.id == messageId } + 1
                newState { copy(searchSelectionPosition = position, searchResults = messages.size) }
            }
        }.subscribe()
                .addTo(disposables)

        // Keep the subscription that matches the latest message in the state, when there are several
        val latestSubId = messages
                .map { messages -> messages.lastOrNull()?.subId ?: -1 }
                .distinctUntilChanged()

        // combineLatest below emits only after this and latestSubId have both emitted.
        val subscriptions = SubscriptionsObservable(subscriptionManager)

        Observables.combineLatest(latestSubId, subscriptions) { subId, subs ->
            val subscription = when {
                // Example: subscriptions with ids 1 and 2 and a latest message on 2 pick the
                // second; a subId of -1, when there are no messages, or an unknown id falls back
                // to the first. With one subscription or none, the state holds null.
                subs.size > 1 -> subs.firstOrNull { sub -> sub.subscriptionId == subId } ?: subs[0]
                else -> null
            }
            newState { copy(subscription = subscription) }
        }.subscribe()
                .addTo(disposables)

    }

    /**
     * Each stream here is bound to view.scope(), so it stops with the view's lifecycle.
     */
    override fun bindView(view: ComposeBookmarkView) {
        super.bindView(view)

        val hasSharedContent = sharedText.isNotEmpty() || sharedAttachments.isNotEmpty()
        if (shouldShowContacts) {
            shouldShowContacts = false
        }

        // Restore the selected messages and remove them from the bookmarks
        view.optionsItemIntent.filter { it == R.id.action_restore }
            .filter {
                // A restore goes ahead only while the app is the default SMS app; otherwise the
                // view asks for that role and this click is dropped.
                val default = permissionManager.isDefaultSmsApp()
                if (!default) view.requestDefaultSms()
                default
            }.withLatestFrom(
                view.messagesSelectedIntent,
                conversation
            ) { _, messages, conversation ->
                restoreMessages.execute(RestoreMessagesParams(conversation.id, messages))
                // After the restore interactor runs, each selected entry is deleted from the
                // repository one by one.
                messages.forEach {
                    messageRepo.deleteMessages(it)
                }
            }
            .autoDisposable(view.scope())
            .subscribe {
                // Reached only when the combiner ran, which needs both the selection and the
                // conversation to have emitted at least once.
                view.clearSelection()
            }

        // Unlike restore, bookmarking the selection is not gated on the default SMS role.
        view.optionsItemIntent.filter { it == R.id.action_bookmark }
            .withLatestFrom(
                view.messagesSelectedIntent,
                conversation
            ) { _,messages,_ ->
                starMessages.execute(messages)
            }
            .autoDisposable(view.scope())
            .subscribe {
                view.clearSelection()
                // Resetting the count to 0 means a later back press sees no selection.
                newState { copy(selectedMessages = 0) }
            }

        // Details of the first selected message, as Compose shows them
        view.optionsItemIntent.filter { it == R.id.details }
            .withLatestFrom(view.messagesSelectedIntent) { _, messages -> messages }
            .mapNotNull { messages -> messages.firstOrNull()?.let(messageRepo::getMessage) }
            .map(ComposeViewModelBindView24(MessageFormatter(context, DateFormatter(context)))::invoke)
            .autoDisposable(view.scope())
            .subscribe(view::showDetails)

        // Share the text of the selected messages, oldest first
        view.optionsItemIntent.filter { it == R.id.share }
            .withLatestFrom(view.messagesSelectedIntent) { _, messages -> messages }
            .autoDisposable(view.scope())
            .subscribe { messages ->
                val text = messages.mapNotNull(messageRepo::getMessage).sortedBy { it.date }.joinToString("\n") { it.getSummary() }
                // The chooser gets a null title, and the text holds one message summary per line,
                // sorted by date.
                navigator.startIntent(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
                view.clearSelection()
            }

        //handle event search bookmark message

        searchSelection.filter {it != -1L  }
            .doOnNext { id -> newState { copy(searchSelectionId = id) } }
            .autoDisposable(view.scope())
            .subscribe(view::scrollToMessage)


        // Any change of a non-empty preference key makes the view refresh its theme, whichever
        // preference changed.
        prefs.keyChanges.filter { key -> key.isNotEmpty() }
            .doOnNext { view.themeChanged() }
            .autoDisposable(view.scope()).subscribe()

        // A tapped message is retried only when it failed; ids with no message are dropped by
        // mapNotNull.
        view.messageClickIntent // be able to retry send message if fail
            .mapNotNull(messageRepo::getMessage)
            .filter { it.isFailedMessage() }
            .doOnNext { message ->
                retrySending.execute(message.id)
            }.autoDisposable(view.scope())
            .subscribe()

        // Contact cards are opened at once, with no storage permission asked
        view.messagePartClickIntent
            .mapNotNull(messageRepo::getPart)
            .filter { it.isVCard() }
            .autoDisposable(view.scope())
            .subscribe { part ->
                messageRepo.savePart(part.id)?.let { uri -> navigator.openMediaFile(uri, part.type) }
            }

        // Other parts are saved and then opened
        view.messagePartClickIntent
            .mapNotNull(messageRepo::getPart)
            .filter { !it.isVCard() }
            .autoDisposable(view.scope())
            .subscribe { part ->
                if (permissionManager.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // savePart can return null, in which case nothing is opened.
                    messageRepo.savePart(part.id)?.let { uri ->
                        navigator.openMediaFile(uri, part.type)
                    }
                } else view.requestStoragePermission()
            }

        // The size of each selection goes into the state, where the back handler and the bookmark
        // action read it.
        view.messagesSelectedIntent
            .map { messages ->
                messages.size
            }
            .autoDisposable(view.scope())
            .subscribe { selected ->
                newState { copy(selectedMessages = selected) }
            }

        // Track the visible conversation as active and mark it as read
        Observables.combineLatest(
            view.activityVisibleIntent.distinctUntilChanged(),
            conversation.mapNotNull { conversation -> conversation.takeIf { it.isValid }?.id }
                .distinctUntilChanged()
        ) { visible, threadId ->
            when (visible) {
                // The conversation counts as active and is marked read whenever the view is
                // visible and a valid thread id is known.
                true -> {
                    activeConversationManager.setActiveConversation(threadId)
                    markRead.execute(listOf(threadId))
                }
                false -> {
                    // Hiding the view clears the active conversation.
                    activeConversationManager.setActiveConversation(null)

                }
            }
        }
            .autoDisposable(view.scope())
            .subscribe()

        conversation
            .map { conversation -> conversation.id }
            .distinctUntilChanged()
            .autoDisposable(view.scope())
            .subscribe {
            }

        // Home and the back press are merged so that both follow the same rule, read against the
        // latest state.
        view.optionsItemIntent.filter { it == android.R.id.home }
            .map { Unit }
            .mergeWith(view.backPressedIntent)
            .withLatestFrom(state) { _, state ->
                when {
                    // With messages selected, the first press only clears the selection; with
                    // none, hasError is set in the state.
                    state.selectedMessages > 0 -> view.clearSelection()
                    else -> newState { copy(hasError = true) }
                }
            }
            .autoDisposable(view.scope())
            .subscribe()


        // After the same default SMS check, the selection chosen for restore is also passed to
        // starMessages.
        view.optionsItemIntent
            .filter { it == R.id.action_restore }
            .filter {
                val default = permissionManager.isDefaultSmsApp()
                if (!default) view.requestDefaultSms()
                default
            }
            .withLatestFrom(view.messagesSelectedIntent) { _, messages ->
                starMessages.execute(messages)
            }
            .autoDisposable(view.scope())
            .subscribe {
                view.clearSelection()
            }

        view.optionsItemIntent
            .filter { it == R.id.action_restore }
            .filter {
                val default = permissionManager.isDefaultSmsApp()
                if (!default) view.requestDefaultSms()
                default
            }
            .withLatestFrom(view.messagesSelectedIntent) { _, messages ->
                starMessages.execute(messages)
            }
            .autoDisposable(view.scope())
            .subscribe {
                view.clearSelection()
            }

        // Toggling one message's bookmark needs the default SMS role, like restore.
        view.addOrRemoveBookmark()
           .filter {
               val default = permissionManager.isDefaultSmsApp()
               if (!default) view.requestDefaultSms()
               default
           }
           .autoDisposable(view.scope())
           .subscribe{ messageId ->
               starMessages.execute(listOf(messageId))
               // The snackbar call is wrapped so that an exception it throws is printed and does
               // not reach this subscriber's error path.
               try {
                   view.showUnBookmarkSnackBar()
               } catch (e : java.lang.Exception) {
                   e.printStackTrace()
               }
           }

        // This path passes the message id to starMessages with no role check and no snackbar.
        view.addBookmarked().autoDisposable(view.scope())
            .subscribe { messageId ->
                starMessages.execute(listOf(messageId))

            }
    }

}
