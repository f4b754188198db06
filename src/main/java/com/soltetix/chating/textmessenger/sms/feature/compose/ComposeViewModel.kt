/*
 * Drives the compose screen as a reactive state holder. The init block wires BehaviorSubjects for
 * attachments, conversation, messages, chips and search to each other and to the repositories,
 * folding each change into ComposeState through newState, before any view is bound. bindView then
 * subscribes to each event stream of the ComposeView, mostly pairing it with the latest subject or
 * state value, and routes it to a use case, the navigator or back into a subject. The conversation
 * subject is the hub: messages, title, search, SIM choice, read marking and draft handling all
 * follow it.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.telephony.SmsMessage
import app.data.ActiveConversationManager
import app.data.BillingManager
import app.data.PermissionManager
import app.navigation.Navigator
import app.rx.BaseViewModel
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity
import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkMessages
import com.soltetix.chating.textmessenger.sms.feature.conversationinfo.ConversationInfoActivity
import com.soltetix.chating.textmessenger.sms.model.Attachment
import com.soltetix.chating.textmessenger.sms.model.Attachments
import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.model.Message
import com.soltetix.chating.textmessenger.sms.model.Recipient
import com.soltetix.chating.textmessenger.sms.repository.ContactRepository
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import compat.SubscriptionManager
import formatter.MessageFormatter
import interactor.AddScheduledMessage
import interactor.CancelDelayedMessage
import interactor.ConversationActions
import interactor.DeleteMessagesUseCase
import interactor.RetrySending
import interactor.SendMessageUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import subscription.SubscriptionsObservable
import util.PhoneNumberUtils
import util.Preferences

/**
 * The compose screen: one thread (threadId), or a new message to the recipients picked as chips
 * (editing mode, when neither a thread nor addresses were given). Text or attachments are sent
 * through SendMessageUseCase, or stored by AddScheduledMessage when a time is scheduled.
 */
class ComposeViewModel(
    private val query: String,
    threadId: Long,
    private val addresses: List<String>,
    private val sharedText: String,
    private val sharedAttachments: Attachments,
    private val contactRepo: ContactRepository,
    private val context: Context,
    private val activeConversationManager: ActiveConversationManager,
    private val addScheduledMessage: AddScheduledMessage,
    private val billingManager: BillingManager,
    private val cancelMessage: CancelDelayedMessage,
    val conversationRepo: ConversationRepository,
    private val deleteMessages: DeleteMessagesUseCase,
    private val bookmarkMessages: BookmarkMessages,
    private val markRead: ConversationActions,
    private val messageFormatter: MessageFormatter,
    val messageRepo: MessageRepository,
    private val navigator: Navigator,
    private val permissionManager: PermissionManager,
    private val phoneNumberUtils: PhoneNumberUtils,
    private val prefs: Preferences,
    private val retrySending: RetrySending,
    private val sendMessage: SendMessageUseCase,
    private val subscriptionManager: SubscriptionManager
) : BaseViewModel<ComposeView, ComposeState>(ComposeState(
        editingMode = threadId == 0L && addresses.isEmpty(),
        threadId = threadId,
        query = query)) {

    /** The thread on screen; BindView28_1 checks it after messages are deleted. */
    var threadId: Long = threadId
        private set

    /**
     * Starts with the shared attachments, so anything shared into the screen is already attached.
     * Each add or delete pushes a whole new list, and send empties it.
     */
    private val attachments: Subject<List<Attachment>> = BehaviorSubject.createDefault(sharedAttachments.toList())
    /**
     * Fed only by the merged stream in init, after invalid conversations are dropped. Late
     * subscribers get the latest value at once, which bindView relies on for withLatestFrom and
     * the draft lookup.
     */
    private val conversation: Subject<Conversation> = BehaviorSubject.create()
    /**
     * The current thread's message list, pushed each time the thread id changes. Its last message
     * chooses the SIM.
     */
    private val messages: Subject<List<Message>> = BehaviorSubject.create()
    /**
     * Starts empty, so the combineLatest and withLatestFrom calls that use it can fire before any
     * recipient is picked.
     */
    private val selectedChips: Subject<List<Recipient>> = BehaviorSubject.createDefault(listOf())
    /**
     * Never emits when the constructor's query is empty. The search streams combined with it then
     * stay silent.
     */
    private val searchResults: Subject<List<Message>> = BehaviorSubject.create()
    /**
     * Holds -1 until results arrive; the first results then replace it with the first hit's id.
     */
    private val searchSelection: Subject<Long> = BehaviorSubject.createDefault(-1)

    /**
     * True for a new message with neither a thread nor addresses. bindView shows the picker only
     * while this is set and clears it at once, so binding a later view does not reopen the picker.
     */
    private var shouldShowContacts = threadId == 0L && addresses.isEmpty()

    init {
        // A thread id of 0 gives an empty stream, as does a null from getConversationAsync. Only
        // the chip lookup can then supply a conversation.
        val initialConversation = threadId.takeIf { it != 0L }
                ?.let(conversationRepo::getConversationAsync)
                ?.asFlowable<Conversation>()?.toObservable()
                ?: Observable.empty()

        // The thread of the picked recipients (all of them when sent as a group), made when there is none
        val selectedConversation = Observables.combineLatest(selectedChips, state.map { it.sendAsGroup }.distinctUntilChanged())
                .filter { (chips, sendAsGroup) -> chips.size == 1 || (chips.size > 1 && sendAsGroup) }
                .map { (chips, _) -> chips.map { chip -> chip.address } }
                .distinctUntilChanged()
                .doOnNext { newState { copy(loading = true) } }
                .observeOn(Schedulers.io())
                .map { addresses -> conversationRepo.getOrCreateConversation(addresses)?.id ?: 0L }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { newState { copy(loading = false) } }
                .switchMap { threadId ->
                    conversationRepo.getConversationAsync(threadId)?.asFlowable<Conversation>()?.toObservable() ?: Observable.empty()
                }

        // Both sources end in the conversation subject. An invalid conversation sets hasError and
        // is dropped. The chip lookup runs only for one chip, or for several chips with
        // sendAsGroup on: three chips with the group off look nothing up. Example: one chip whose
        // thread is found as 42 on the io thread; loading goes true, then false, and conversation
        // 42 is pushed. Picking another chip makes switchMap leave thread 42.
        disposables += selectedConversation
                .mergeWith(initialConversation)
                .doOnNext { conversation -> if (!conversation.isValid) newState { copy(hasError = true) } }
                .filter { conversation -> conversation.isValid }
                .subscribe(conversation::onNext)

        // Addresses given at start become chips without contacts. This sends them through the chip
        // lookup, which finds or creates their thread even when no thread id was given.
        addresses.takeIf { it.isNotEmpty() }
                ?.map { address -> Recipient().apply { this.address = address } }
                ?.let(selectedChips::onNext)

        // Mirrors each chip change into state, where send reads the chip addresses in editing
        // mode.
        disposables += selectedChips.subscribe { chips -> newState { copy(selectedChips = chips) } }

        // The thread's messages, whenever another thread is shown
        disposables += conversation
                .distinctUntilChanged { conversation -> conversation.id }
                .map { conversation ->
                    this.threadId = conversation.id
                    // threadId is assigned just before this line. Because of the distinct-by-id
                    // check, a change within the same thread does not reload the list. State gets
                    // the conversation paired with its messages; send reads the recipients from
                    // that pair outside editing mode.
                    val messages = messageRepo.getMessagesList(conversation.id)
                    newState(ComposeViewModelBindView43_1(conversation.id))
                    newState { copy(messages = conversation to messages) }
                    messages
                }
                .subscribe(messages::onNext)

        // The title goes to state only when it differs from the last one.
        disposables += conversation
                .map { conversation -> conversation.title }
                .distinctUntilChanged()
                .subscribe { title -> newState { copy(conversationtitle = title) } }

        // Every attachment list, including the initial shared one, is copied into state, where
        // send and the canSend check read it.
        disposables += attachments.subscribe { attachments -> newState { copy(attachments = attachments) } }

        // The messages that contain the query, searched in the thread when it opens
        disposables += conversation
                .map { conversation -> conversation.id }
                .distinctUntilChanged()
                .filter { query.isNotEmpty() }
                .map { threadId -> messageRepo.getMessagesList(threadId, query).toList() }
                .subscribe(searchResults::onNext)

        // The first result is picked at once; the position shown counts from 1
        disposables += Observables.combineLatest(searchSelection, searchResults).subscribe { (messageId, messages) ->
            if (messageId == -1L) {
                // With no result chosen yet, the first hit becomes the selection, and this block
                // runs again with a real id. No hits leaves the state unchanged.
                messages.firstOrNull()?.let { message -> searchSelection.onNext(message.id) }
            } else {
                // Example: result ids 5, 9 and 12 with 12 selected give index 2, so position 3 of
                // 3. An id not in the list gives 0.
                val position = messages.indexOfFirst { message -> message.id == messageId } + 1
                newState { copy(searchSelectionPosition = position, searchResults = messages.size) }
            }
        }

        // With two SIMs, the one of the last message is used
        val latestSubId = messages
                .map { messages -> messages.lastOrNull()?.subId ?: -1 }
                .distinctUntilChanged()

        // Example: with two SIMs and the last message sent on sub id 2, that SIM is picked. No
        // messages (-1) or an unknown id falls back to the first SIM. One SIM or none leaves the
        // subscription null. The value is recomputed whenever the latest sub id or the
        // subscription list changes.
        disposables += Observables.combineLatest(latestSubId, SubscriptionsObservable(subscriptionManager)) { subId, subs ->
            val subscription = when {
                subs.size > 1 -> subs.firstOrNull { sub -> sub.subscriptionId == subId } ?: subs[0]
                else -> null
            }
            newState { copy(subscription = subscription) }
        }.subscribe()
    }

    /**
     * Every subscription made here ends with the given view's lifecycle through autoDispose. The
     * subjects and state built in init carry over from one view to the next.
     */
    override fun bindView(view: ComposeView) {
        super.bindView(view)

        // Tells the contact picker whether the screen was opened to share text or attachments.
        val sharing = sharedText.isNotEmpty() || sharedAttachments.isNotEmpty()
        if (shouldShowContacts) {
            shouldShowContacts = false
            view.showContacts(sharing, listOf())
        }

        // Recipients picked in the contact picker join the chips; leaving it with none closes the screen
        view.chipsSelectedIntent
                .withLatestFrom(selectedChips) { hashMap, chips ->
                    if (hashMap.isEmpty() && chips.isEmpty()) newState { copy(hasError = true) }
                    // A number that is no contact comes with a null lookup key
                    @Suppress("UNCHECKED_CAST")
                    val lookupKeys = hashMap as Map<String, String?>
                    // Each picked entry becomes a recipient. It is dropped when a chip already has
                    // the same number by isSameNumber. A recipient that has a contact is also
                    // dropped when the chip test built from its lookup key matches.
                    val recipients = lookupKeys.map { (address, lookupKey) ->
                        Recipient().apply {
                            this.address = address
                            // A null lookup key skips the contact lookup. Such a recipient is then
                            // matched against the chips by number only.
                            contact = lookupKey?.let(contactRepo::getUnmanagedContact)
                        }
                    }.filterNot { recipient ->
                        chips.any { chip -> phoneNumberUtils.isSameNumber(chip.address, recipient.address) }
                                || recipient.contact != null && chips.any(ComposeViewModelBindView3_1_1(recipient.contact?.lookupKey))
                    }
                    // The value returned here becomes the whole new chip list pushed to
                    // selectedChips below.
                    ComposeViewModelBindView4_1(chips)(recipients)
                }
                .autoDispose(view.scope())
                .subscribe { chips ->
                    selectedChips.onNext(chips)
                    // The keyboard opens only when at least one recipient remains.
                    if (chips.isNotEmpty()) view.showKeyboard()
                }

        // Removes the first chip equal to the deleted one. When the last chip is gone, the picker
        // is shown again with the empty list.
        view.chipDeletedIntent
                .withLatestFrom(selectedChips) { chip, chips -> chips - chip }
                .autoDispose(view.scope())
                .subscribe { chips ->
                    selectedChips.onNext(chips)
                    if (chips.isEmpty()) view.showContacts(sharing, chips)
                }

        // The add item reopens the picker and hands it the current chips.
        view.optionsItemIntent
                .filter { itemId -> itemId == R.id.add }
                .withLatestFrom(selectedChips) { _, chips -> chips }
                .autoDispose(view.scope())
                .subscribe { chips -> view.showContacts(sharing, chips) }

        // The menu items follow the state: once the menu exists, the current state is rendered again
        view.menuReadyIntent
                .withLatestFrom(state) { _, state -> state }
                .autoDispose(view.scope())
                .subscribe(view::render)

        // Toggles the flag, which the chip lookup in init watches. Turning it on with two or more
        // chips makes that lookup find or create the thread for all their addresses.
        view.sendAsGroupIntent
                .autoDispose(view.scope())
                .subscribe { newState { copy(sendAsGroup = !sendAsGroup) } }

        // Only the count is kept in state, and back handling reads it. The menu actions read the
        // ids themselves from the latest selection event.
        view.messagesSelectedIntent
                .map { selection -> selection.size }
                .autoDispose(view.scope())
                .subscribe { selected -> newState { copy(selectedMessages = selected) } }

        // Copy the text of the selected messages, oldest first
        view.optionsItemIntent
                .filter(ComposeViewModelBindView26::invoke)
                .withLatestFrom(view.messagesSelectedIntent) { _, selection -> selection }
                .autoDispose(view.scope())
                .subscribe { selection ->
                    val text = selection.mapNotNull(messageRepo::getMessage)
                            .sortedBy { message -> message.date }
                            .joinToString("\n") { message -> message.getSummary() }
                    // Ids whose message is gone are skipped. Example: messages with dates 300 and
                    // 100 are copied as the 100 text, a line break, then the 300 text.
                    context.getSystemService(ClipboardManager::class.java)
                            .setPrimaryClip(ClipData.newPlainText("SMS", text))
                    view.clearSelection()
                }

        // Only the first selected message is used. If it is missing, nothing is emitted, so
        // neither the formatter step nor the view step runs.
        view.optionsItemIntent
                .filter(ComposeViewModelBindView30::invoke)
                .withLatestFrom(view.messagesSelectedIntent) { _, selection -> selection }
                .flatMapIterable { selection -> listOfNotNull(selection.firstOrNull()?.let(messageRepo::getMessage)) }
                .map(ComposeViewModelBindView24(messageFormatter)::invoke)
                .autoDispose(view.scope())
                .subscribe(ComposeViewModelBindView25(view)::invoke)

        // Star puts the selected messages in the bookmarks, unstar takes them out (with undo)
        view.optionsItemIntent
                .filter { itemId -> itemId == R.id.star || itemId == R.id.unstar }
                .withLatestFrom(view.messagesSelectedIntent) { itemId, selection -> itemId to selection }
                .autoDispose(view.scope())
                .subscribe { (itemId, selection) ->
                    bookmarkMessages.execute(selection)
                    // Star and unstar make the same call. Only unstar shows the snackbar that
                    // offers undo.
                    view.clearSelection()
                    if (itemId == R.id.unstar) view.showUnBookmarkSnackBar()
                }

        // A star tapped on one message goes through the same call and always shows the snackbar.
        view.addOrRemoveBookmark()
                .autoDispose(view.scope())
                .subscribe { messageId ->
                    bookmarkMessages.execute(listOf(messageId))
                    view.showUnBookmarkSnackBar()
                }

        // The undo from the snackbar comes back here with the message id and is passed to the same
        // call.
        view.addBookmarked()
                .autoDispose(view.scope())
                .subscribe { messageId -> bookmarkMessages.execute(listOf(messageId)) }

        // Delete the selected messages; a thread left empty is marked deleted and forgotten
        view.optionsItemIntent
                .filter(ComposeViewModelBindView36::invoke)
                .filter { defaultSmsApp(view) }
                .withLatestFrom(view.messagesSelectedIntent, conversation) { _, selection, conversation -> selection to conversation.id }
                .autoDispose(view.scope())
                .subscribe { (selection, threadId) ->
                    deleteMessages.execute(DeleteMessagesUseCase.Params(selection, threadId)) {
                        // The completion callback moves to the main thread before reading the
                        // repository and updating state. The thread id is the one captured when
                        // the delete was asked for, not the threadId property.
                        CoroutineScope(Dispatchers.Main).launch {
                            bindView28_1()
                            // The comparison with true treats a missing conversation as not
                            // deleted.
                            if (conversationRepo.getConversation(threadId)?.deleted == true) newState(ComposeViewModelBindView40_1)
                        }.let(ComposeViewModelBindView29(view)::invoke)
                    }
                }

        view.optionsItemIntent
                .filter { itemId -> itemId == R.id.forward }
                .withLatestFrom(view.messagesSelectedIntent) { _, selection -> selection }
                .flatMapIterable { selection -> listOfNotNull(selection.firstOrNull()?.let(messageRepo::getMessage)) }
                .autoDispose(view.scope())
                .subscribe { message ->
                    val images = message.parts.filter { part -> part.isImage() }
                            .map { part -> part.getUri() }
                    // Opens a new compose screen with the first selected message's summary as text
                    // and the URIs of its image parts as a stream list. A message without images
                    // still passes an empty list.
                    navigator.startIntent(Intent(context, ComposeActivity::class.java)
                            .putExtra(Intent.EXTRA_TEXT, message.getSummary())
                            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(images)))
                    view.clearSelection()
                }

        view.optionsItemIntent
                .filter { itemId -> itemId == R.id.info }
                .withLatestFrom(conversation) { _, conversation -> conversation.id }
                .autoDispose(view.scope())
                .subscribe { threadId ->
                    navigator.startIntent(Intent(context, ConversationInfoActivity::class.java).putExtra("threadId", threadId))
                }

        // Dials the first recipient's address. A thread with no recipients dials nothing.
        view.optionsItemIntent
                .filter(ComposeViewModelBindView39::invoke)
                .withLatestFrom(conversation) { _, conversation -> conversation }
                .flatMapIterable { conversation -> listOfNotNull(conversation.recipients.firstOrNull()?.address) }
                .autoDispose(view.scope())
                .subscribe(navigator::dialNumber)

        // In-thread search: previous and next result, and leaving the search
        view.optionsItemIntent
                .filter(ComposeViewModelBindView33::invoke)
                .withLatestFrom(searchSelection, searchResults) { _, selection, results ->
                    results.getOrNull(results.indexOfFirst { message -> message.id == selection } - 1)?.id ?: -1L
                }
                .filter(ComposeViewModelBindView35::invoke)
                .autoDispose(view.scope())
                .subscribe(searchSelection::onNext)

        // Example for both buttons: with results 5, 9 and 12 and 9 selected, previous gives 5 and
        // next gives 12. Next from 12 and previous from 5 look past the ends and yield -1. An
        // unknown selection has index -1, so next gives the first result and previous gives -1.
        view.optionsItemIntent
                .filter { itemId -> itemId == R.id.next }
                .withLatestFrom(searchSelection, searchResults) { _, selection, results ->
                    results.getOrNull(results.indexOfFirst { message -> message.id == selection } + 1)?.id ?: -1L
                }
                .filter(ComposeViewModelBindView38::invoke)
                .autoDispose(view.scope())
                .subscribe(searchSelection::onNext)

        // Resets the query and the highlighted id in state only; searchSelection and searchResults
        // keep their values.
        view.optionsItemIntent
                .filter { itemId -> itemId == R.id.clear }
                .autoDispose(view.scope())
                .subscribe { newState { copy(query = "", searchSelectionId = -1) } }

        // The subject replays its latest value, so each newly bound view is scrolled at once to
        // the current selection, if that value passes the filter. State is updated before the
        // scroll.
        searchSelection
                .filter(ComposeViewModelBindView42::invoke)
                .doOnNext { id -> newState { copy(searchSelectionId = id) } }
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(view.scope())
                .subscribe(view::scrollToMessage)

        // Home and back leave the selection first, then the screen
        view.optionsItemIntent
                .filter { itemId -> itemId == android.R.id.home }
                .map { Unit }
                .mergeWith(view.backPressedIntent)
                .withLatestFrom(state) { _, state -> state }
                .autoDispose(view.scope())
                .subscribe { state ->
                    when {
                        state.selectedMessages > 0 -> view.clearSelection()
                        else -> newState { copy(hasError = true) }
                    }
                }

        // A tap on a message that failed sends it again
        view.messageClickIntent
                .flatMapIterable { id -> listOfNotNull(messageRepo.getMessage(id)) }
                .filter { message -> message.isFailedMessage() }
                .autoDispose(view.scope())
                .subscribe { message -> retrySending.execute(message.id) }

        // Uses the threadId property as it stands at the tap. The messages stream in init keeps
        // that property on the thread being shown.
        view.cancelSendingIntent
                .autoDispose(view.scope())
                .subscribe { id -> cancelMessage.execute(CancelDelayedMessage.Params(id, threadId)) }

        // Pictures and videos open in the gallery; other parts are saved and opened
        view.messagePartClickIntent
                .flatMapIterable { id -> listOfNotNull(messageRepo.getPart(id)) }
                .autoDispose(view.scope())
                .subscribe { part ->
                    when {
                        // For other parts, a save that returns no URI opens nothing.
                        part.isImage() || part.isVideo() -> navigator.openGallery(part.id)
                        else -> messageRepo.savePart(part.id)?.let { uri -> navigator.openMediaFile(uri, part.type) }
                    }
                }

        // Attachments
        view.attachIntent
                .autoDispose(view.scope())
                .subscribe { newState { copy(attaching = !attaching) } }

        // Camera, gallery and contact each close the attach menu in state before asking the view
        // for their picker.
        view.cameraIntent
                .autoDispose(view.scope())
                .subscribe {
                    newState { copy(attaching = false) }
                    view.requestCamera()
                }

        view.galleryIntent
                .autoDispose(view.scope())
                .subscribe {
                    newState { copy(attaching = false) }
                    view.requestGallery()
                }

        view.attachContactIntent
                .autoDispose(view.scope())
                .subscribe {
                    newState { copy(attaching = false) }
                    view.requestContact()
                }

        // Gallery picks and content inserted from the keyboard both become image attachments,
        // appended to the current list. The list is pushed back whole, and the same URI added
        // twice is kept twice.
        view.attachmentSelectedIntent.map<Attachment> { uri -> Attachment.Image(uri) }
                .mergeWith(view.inputContentIntent.map { content -> Attachment.Image(content.contentUri) })
                .withLatestFrom(attachments) { attachment, attachments -> attachments + attachment }
                .autoDispose(view.scope())
                .subscribe(attachments::onNext)

        // Removes the first equal attachment from the list.
        view.attachmentDeletedIntent
                .withLatestFrom(attachments) { attachment, attachments -> attachments - attachment }
                .autoDispose(view.scope())
                .subscribe(attachments::onNext)

        // Scheduling
        view.scheduleIntent
                .autoDispose(view.scope())
                .subscribe {
                    newState { copy(attaching = false) }
                    view.requestDatePicker()
                }

        // A picked time is kept only when upgraded; otherwise the upgrade snackbar is shown with
        // that string. A time picked before upgradeStatus has emitted is dropped by
        // withLatestFrom.
        view.scheduleSelectedIntent
                .withLatestFrom(billingManager.upgradeStatus) { date, upgraded -> date to upgraded }
                .autoDispose(view.scope())
                .subscribe { (date, upgraded) ->
                    when (upgraded) {
                        true -> newState { copy(scheduled = date) }
                        false -> view.showQksmsPlusSnackbar(R.string.compose_scheduled_plus)
                    }
                }

        // Zero is the value that send treats as not scheduled.
        view.scheduleCancelIntent
                .autoDispose(view.scope())
                .subscribe { newState { copy(scheduled = 0) } }

        view.viewQksmsPlusIntent
                .autoDispose(view.scope())
                .subscribe { navigator.startIntent(Intent(context, SubscriptionActivity::class.java)) }

        // The next SIM
        view.changeSimIntent
                .withLatestFrom(state) { _, state -> state }
                .autoDispose(view.scope())
                .subscribe { state ->
                    val subs = subscriptionManager.activeSubscriptionInfoList
                    val index = subs.indexOfFirst { sub -> sub.subscriptionId == state.subscription?.subscriptionId }
                    // Example: with SIMs s1 and s2 and s2 active, index 1 gives (1+1) % 2 = 0, so
                    // s1. No active or unknown SIM gives -1, so the first SIM. With no SIMs the
                    // modulus uses 1 instead of 0, which avoids a division by zero, and
                    // getOrNull(0) finds nothing, so state stays as it is.
                    subs.getOrNull((index + 1) % subs.size.coerceAtLeast(1))?.let { sub -> newState { copy(subscription = sub) } }
                }

        // The counter (characters left in the last part / parts) and whether there is something to send and someone to send it to
        view.textChangedIntent
                .autoDispose(view.scope())
                .subscribe { text ->
                    val (parts, _, remaining) = SmsMessage.calculateLength(text, prefs.stripUnicode.get())
                    // calculateLength returns the number of parts and the code units left in the
                    // last part; the preference is passed as its 7-bit-only flag. Example: 150
                    // plain characters give 1 part with 10 left, shown as 10 / 1. Twenty
                    // characters leave 140 and show nothing. 170 characters give 136 / 2. The
                    // draft stored here is what send uses and what is saved as the thread's draft.
                    val counter = if (parts > 1 || remaining <= 10) "$remaining / $parts" else ""
                    newState { copy(draft = text.toString(), remaining = counter) }
                }

        // The shared text, or else the thread's draft, fills the text box once
        if (sharedText.isNotEmpty()) {
            // Shared text takes the place of any stored draft. Otherwise only the first
            // conversation is read, and an empty draft leaves the box untouched.
            view.setDraft(sharedText)
        } else {
            conversation.take(1)
                    .map { conversation -> conversation.draft }
                    .filter { draft -> draft.isNotEmpty() }
                    .autoDispose(view.scope())
                    .subscribe(view::setDraft)
        }

        // combineLatest waits for a first text event. Attachments and chips start with defaults,
        // and the recipient count starts at 0, so a new message without a thread can still become
        // sendable through its chips. Example: blank text, one attachment and one chip give true;
        // text with no chips and no recipients gives false.
        Observables.combineLatest(view.textChangedIntent, attachments, selectedChips, conversation.map { it.recipients.size }.startWith(0))
        { text, attachments, chips, recipients ->
            (text.isNotBlank() || attachments.isNotEmpty()) && (chips.isNotEmpty() || recipients > 0)
        }
                .distinctUntilChanged()
                .autoDispose(view.scope())
                .subscribe { canSend -> newState { copy(canSend = canSend) } }

        // Send (or schedule) the text and attachments
        view.sendIntent
                .withLatestFrom(state) { _, state -> state }
                .filter { state -> state.canSend }
                .filter { defaultSmsApp(view) }
                .filter {
                    // Checks run in order: canSend, then the default SMS app, then SEND_SMS. A
                    // failed check asks for what is missing and drops this tap, which is not
                    // repeated later.
                    permissionManager.hasPermission(Manifest.permission.SEND_SMS).also { granted -> if (!granted) view.requestSmsPermission() }
                }
                .autoDispose(view.scope())
                .subscribe { state -> send(view, state) }

        // The thread on screen gets no notification and is read
        Observables.combineLatest(view.activityVisibleIntent.distinctUntilChanged(),
                conversation.map { conversation -> conversation.id }.distinctUntilChanged()) { visible, threadId ->
            when (visible) {
                // The active thread and read marking follow both visibility and thread id. A
                // thread change while the screen is visible marks the new thread read as well.
                true -> {
                    activeConversationManager.setActiveConversation(threadId)
                    markRead.execute(listOf(threadId))
                }
                false -> activeConversationManager.setActiveConversation(null)
            }
        }
                .autoDispose(view.scope())
                .subscribe()

        // What is left in the text box stays as the thread's draft
        view.activityVisibleIntent
                .filter { visible -> !visible }
                .withLatestFrom(state) { _, state -> state }
                .filter { state -> state.threadId > 0 && !state.editingMode }
                .autoDispose(view.scope())
                .subscribe { state -> conversationRepo.saveDraft(state.threadId, state.draft) }

        // Any preference key whose name contains theme triggers themeChanged. observeOn puts the
        // call on the main thread, whatever thread the key change comes from.
        prefs.keyChanges
                .filter { key -> key.contains("theme") }
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(view.scope())
                .subscribe { view.themeChanged() }
    }

    /**
     * Builds the message from the latest state. In editing mode the addresses come from the chips;
     * otherwise they are the recipients of the conversation paired with the messages in state, or
     * none when that pair is unset. A missing subscription gives sub id -1.
     */
    private fun send(view: ComposeView, state: ComposeState) {
        val subId = state.subscription?.subscriptionId ?: -1
        val addresses = when (state.editingMode) {
            true -> state.selectedChips.map { chip -> chip.address }
            false -> state.messages?.first?.recipients?.map { recipient -> recipient.address }.orEmpty()
        }
        val body = state.draft
        // In the last branch the message goes to the current thread, with a negative id sent as 0.
        // Only that branch passes the send delay from preferences.
        when {
            state.scheduled != 0L -> {
                // A scheduled message carries only image attachments, as URI strings. The schedule
                // is then cleared, so the next send goes out at once.
                val uris = state.attachments.filterIsInstance<Attachment.Image>().map { attachment -> attachment.uri.toString() }
                addScheduledMessage.execute(AddScheduledMessage.Params(state.scheduled, subId, addresses, state.sendAsGroup, body, uris))
                newState { copy(scheduled = 0) }
            }

            // Each recipient gets the message in their own thread, and the screen closes
            state.editingMode && !state.sendAsGroup && addresses.size > 1 -> {
                // Example: three chips in editing mode with the group off make three sends, each
                // to one address with thread id 0.
                addresses.forEach { address ->
                    sendMessage.execute(SendMessageUseCase.Params(subId, 0, listOf(address), body, state.attachments))
                }
                newState { copy(hasError = true) }
            }

            else -> sendMessage.execute(SendMessageUseCase.Params(subId, state.threadId.coerceAtLeast(0), addresses, body,
                    state.attachments, prefs.sendDelay.get()))
        }
        // After any branch the text box and attachments are emptied and editing mode ends, so
        // later sends take the conversation's recipients. Only the scheduled branch resets the
        // schedule.
        view.setDraft("")
        attachments.onNext(listOf())
        newState { copy(editingMode = false) }
    }

    /** Writing to the messages needs the default SMS app; otherwise it is asked for. */
    private fun defaultSmsApp(view: ComposeView): Boolean =
            permissionManager.isDefaultSmsApp().also { default -> if (!default) view.requestDefaultSms() }
}
