/*
 * Turns the main screen's intent streams into MainState changes, use-case calls and navigation.
 * Billing status and sync progress are subscribed to once, at construction. Each view stream is
 * subscribed to in bindView and disposed with the view's lifecycle. The state holds the current
 * page with its conversation results and selection flags, and options-menu actions act on the
 * latest selection the view reported. lastArchived carries the archived ids from archive() to the
 * undo stream, and category pages are built by classifying inbox conversations with categoryOf and
 * re-querying them by id.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.ItemTouchHelper
import app.data.BillingManager
import app.data.PermissionManager
import app.data.RatingManager
import app.navigation.Navigator
import app.rx.BaseViewModel
import app.util2.AppUtils
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import com.soltetix.chating.textmessenger.sms.feature.conversations.ConversationsAdapter
import com.soltetix.chating.textmessenger.sms.feature.settings.SettingsActivity
import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.SyncRepository
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import interactor.DeleteConversationsUseCase
import interactor.MarkAllSeenUseCase
import interactor.MarkArchivedUseCase
import interactor.MarkPinnedUseCase
import interactor.MarkPrivateUseCase
import interactor.ConversationActions
import interactor.MarkUnarchivedUseCase
import interactor.MarkUnpinnedUseCase
import interactor.MarkUnreadUseCase
import interactor.MigratePreferencesUseCase
import interactor.SyncContactsUseCase
import interactor.SyncMessagesUseCase
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.realm.RealmResults
import listener.ContactAddedListener
import util.Preferences

/**
 * Starts on the inbox page, holding the repository's current conversations, so the list has data
 * before any intent arrives. markPrivate, permissionManager and prefs are public properties,
 * unlike the other dependencies.
 */
class MainViewModel(
    billingManager: BillingManager,
    contactAddedListener: ContactAddedListener,
    private val markAllSeen: MarkAllSeenUseCase,
    migratePreferences: MigratePreferencesUseCase,
    syncRepository: SyncRepository,
    private val conversationRepo: ConversationRepository,
    private val deleteConversations: DeleteConversationsUseCase,
    private val markArchived: MarkArchivedUseCase,
    val markPrivate: MarkPrivateUseCase,
    private val markPinned: MarkPinnedUseCase,
    private val markRead: ConversationActions,
    private val markUnarchived: MarkUnarchivedUseCase,
    private val markUnpinned: MarkUnpinnedUseCase,
    private val markUnread: MarkUnreadUseCase,
    private val navigator: Navigator,
    val permissionManager: PermissionManager,
    val prefs: Preferences,
    ratingManager: RatingManager,
    private val syncContacts: SyncContactsUseCase,
    private val syncMessages: SyncMessagesUseCase
) : BaseViewModel<MainView, MainState>(MainState(page = Inbox(data = conversationRepo.getConversations()))) {

    /** The conversations archived last, which the snackbar's undo brings back. */
    private var lastArchived: List<Long> = listOf()

    /**
     * These subscriptions are held in disposables, not tied to a view scope like those made in
     * bindView.
     */
    init {
        disposables += billingManager.upgradeStatus
                .subscribe { upgraded -> newState { copy(upgraded = upgraded) } }

        // distinctUntilChanged drops a progress value equal to the previous one, so repeated equal
        // reports produce no new state.
        disposables += syncRepository.syncProgress
                .distinctUntilChanged()
                .subscribe { syncing -> newState { copy(syncing = syncing) } }

        // Runs once per view model, at construction, before any view is bound.
        migratePreferences.execute(Unit)
    }

    /**
     * Every stream below is auto-disposed with view.scope(), so its subscription ends with the
     * view's lifecycle, and binding a view again sets them all up anew.
     */
    override fun bindView(view: MainView) {
        super.bindView(view)

        // On each resume the prompt is brought up to date. With everything granted and nothing in
        // the store yet (the first start) the messages are read in from the phone; contacts access
        // granted since the last resume brings in the names.
        view.activityResumedIntent
                .filter { resumed -> resumed }
                .withLatestFrom(state) { _, state -> state }
                .autoDispose(view.scope())
                .subscribe { state ->
                    val defaultSms = permissionManager.isDefaultSmsApp()
                    val smsPermission = permissionManager.hasPermission(Manifest.permission.READ_SMS)
                    val contactPermission = permissionManager.hasPermission(Manifest.permission.READ_CONTACTS)
                    newState { copy(defaultSms = defaultSms, smsPermission = smsPermission, contactPermission = contactPermission) }
                    // state is the value taken when the resume arrived, before the newState above,
                    // so it still holds the previous flags. A first sync needs the default app,
                    // READ_SMS, no sync running, and both an empty inbox and an empty archive; a
                    // single archived thread already stored skips it.
                    if (defaultSms && smsPermission && state.syncing is SyncRepository.SyncProgress.Idle
                            && conversationRepo.getConversations().isEmpty()
                            && conversationRepo.getConversations(true).isEmpty()) {
                        syncMessages.execute(Unit)
                    }
                    // Fires only when contacts access goes from false to true between resumes.
                    // MainState starts with it true, so access already held at the first resume
                    // triggers no contact sync here.
                    if (contactPermission && !state.contactPermission) syncContacts.execute(Unit)
                }

        // Leaving the screen marks everything seen, and theme changes made elsewhere redraw the
        // list once the screen is back
        view.activityResumedIntent
                .filter(MainViewModelBindView5()::invoke)
                .doOnNext { markAllSeen.execute(Unit) }
                .switchMap(MainViewModelBindView6(this, view)::invoke)
                .autoDispose(view.scope())
                .subscribe()

        // Default-app status is asked for before permissions. The permission request is made only
        // once the latest state already shows the app as the default.
        view.snackbarButtonIntent
                .withLatestFrom(state) { _, state -> state }
                .autoDispose(view.scope())
                .subscribe { state ->
                    when {
                        !state.defaultSms -> view.requestDefaultSms()
                        else -> view.requestPermissions()
                    }
                }

        // Each drawer event, open or closed, becomes a state update.
        view.drawerOpenIntent
                .autoDispose(view.scope())
                .subscribe { open -> newState(MainViewModelBindView91(open)) }

        // The toolbar button leaves the selection, otherwise it opens the drawer
        view.homeIntent
                .withLatestFrom(state) { _, state -> state }
                .autoDispose(view.scope())
                .subscribe { state ->
                    when {
                        // A Searching page counts as no selection, so there the button always
                        // takes the else branch.
                        selectedCount(state.page) > 0 -> view.clearSelection()
                        else -> newState(MainViewModelBindView81())
                    }
                }

        // MainViewModelBindView421 runs first on every item, including items that only open
        // another screen.
        view.navigationIntent
                .autoDispose(view.scope())
                .subscribe { item ->
                    newState(MainViewModelBindView421())
                    when (item) {
                        // Inbox and Archived take the repository results directly.
                        NavItem.INBOX -> newState(MainViewModelBindView431(Inbox(data = conversationRepo.getConversations())))
                        NavItem.ARCHIVED -> newState(MainViewModelBindView432(Archived(data = conversationRepo.getConversations(true))))
                        // Category pages are computed by category() at the moment the item is
                        // picked, so each pick rebuilds them from the current inbox.
                        NavItem.PERSONAL -> newState { copy(page = Personal(data = category(NavItem.PERSONAL))) }
                        NavItem.TRANSACTIONS -> newState { copy(page = Transaction(data = category(NavItem.TRANSACTIONS))) }
                        NavItem.OTP -> newState { copy(page = OtpMessages(data = category(NavItem.OTP))) }
                        NavItem.OFFERS -> newState { copy(page = Offers(data = category(NavItem.OFFERS))) }
                        NavItem.BACKUP -> navigator.openBackup()
                        NavItem.SCHEDULED -> navigator.openScheduled()
                        NavItem.BLOCKING -> navigator.openBlocking()
                        NavItem.HELP -> navigator.rateApp()
                        NavItem.INVITE -> navigator.shareApp()
                        NavItem.SETTINGS -> navigator.startIntent(Intent(navigator.context, SettingsActivity::class.java))
                        NavItem.PRIVACY -> navigator.openPrivacyPolicy()
                        NavItem.CHECKFORUPDATE -> navigator.checkForAppUpdate()
                        NavItem.BOOKMARK -> navigator.openBookmarks()
                        NavItem.CUSTOMIZE -> navigator.openCustomize(1010101L)
                        NavItem.RECOVERY -> navigator.openRecovery()
                        // The view must be an Activity here; any other MainView implementation
                        // makes this cast throw ClassCastException.
                        NavItem.PRIVATECHAT -> navigator.openPrivateOrLock(false, view as Activity)
                        else -> Unit
                    }
                }

        view.composeIntent
                .autoDispose(view.scope())
                .subscribe { navigator.startIntent(Intent(navigator.context, ComposeActivity::class.java)) }

        view.plusBannerIntent
                .autoDispose(view.scope())
                .subscribe { navigator.startIntent(Intent(navigator.context, SubscriptionActivity::class.java)) }

        // The selection decides which of the paired menu items apply
        view.conversationsSelectedIntent
                .autoDispose(view.scope())
                .subscribe { selection ->
                    val conversations = selection.mapNotNull(conversationRepo::getConversation)
                    // True only for exactly one found conversation with exactly one recipient that
                    // has no contact. Selecting two threads, or a group thread, gives false. Ids
                    // with no stored conversation were already dropped by mapNotNull.
                    val addContact = conversations.singleOrNull()?.recipients?.singleOrNull()?.let { it.contact == null } ?: false
                    // True when at least one selected thread is unpinned. For an empty selection,
                    // any() gives false.
                    val markPinned = conversations.any { !it.pinned }
                    val markRead = conversations.any { it.unread }
                    // Counts the raw ids, including any that the repository no longer finds.
                    val selected = selection.size
                    newState {
                        // Only Inbox and Archived carry the menu flags. Category pages keep just
                        // the count, and a Searching page is left unchanged.
                        copy(page = when (page) {
                            is Inbox -> page.copy(addContact = addContact, markPinned = markPinned, markRead = markRead, selected = selected)
                            is Archived -> page.copy(addContact = addContact, markPinned = markPinned, markRead = markRead, selected = selected)
                            is Personal -> page.copy(selected = selected)
                            is Transaction -> page.copy(selected = selected)
                            is OtpMessages -> page.copy(selected = selected)
                            is Offers -> page.copy(selected = selected)
                            is Searching -> page
                        })
                    }
                }

        // Each menu item is paired with the latest selection list. An item chosen before any
        // selection has been emitted is dropped by withLatestFrom.
        view.optionsItemIntent
                .withLatestFrom(view.conversationsSelectedIntent) { itemId, selection -> itemId to selection }
                .autoDispose(view.scope())
                .subscribe { (itemId, selection) ->
                    when {
                        // MainViewModelBindView28, 30 and 35 are tested in that order, before the
                        // plain id checks, and the first match wins.
                        MainViewModelBindView28().invoke(itemId) -> {
                            archive(view, selection)
                            view.clearSelection()
                        }
                        MainViewModelBindView30().invoke(itemId) -> {
                            markUnarchived.execute(selection)
                            view.clearSelection()
                        }
                        // The selection is left in place here; it is cleared only once deletion is
                        // confirmed through confirmDeleteIntent.
                        MainViewModelBindView35().invoke(itemId) -> view.showDeleteDialog(selection)
                        itemId == R.id.addContact -> {
                            // Uses only the first selected id. If the conversation is gone or any
                            // step yields null, nothing opens, but the selection is still cleared.
                            selection.firstOrNull()
                                    ?.let(conversationRepo::getConversation)
                                    ?.let { conversation -> MainViewModelBindView26().invoke(conversation.recipients) }
                                    ?.let(MainViewModelBindView27(navigator))
                            view.clearSelection()
                        }
                        itemId == R.id.pin -> {
                            markPinned.execute(selection)
                            view.clearSelection()
                        }
                        itemId == R.id.unpin -> {
                            markUnpinned.execute(selection)
                            view.clearSelection()
                        }
                        itemId == R.id.read -> {
                            markRead.execute(selection)
                            view.clearSelection()
                        }
                        itemId == R.id.unread -> {
                            markUnread.execute(selection)
                            view.clearSelection()
                        }
                        itemId == R.id.block -> {
                            // The dialog receives the ids before the selection is cleared.
                            view.showBlockingDialog(selection, true)
                            view.clearSelection()
                        }
                        // Without a PIN the lock screen is set up first, and it marks them private
                        itemId == R.id.privatechat -> {
                            // The ids are copied into an ArrayList and handed to the lock screen.
                            if (AppUtils.getCode(navigator.context).isNullOrEmpty()) {
                                navigator.openLockWithConversations(ArrayList(selection))
                            } else {
                                markPrivate.execute(selection)
                            }
                            view.clearSelection()
                        }
                    }
                }

        view.confirmDeleteIntent
                .autoDispose(view.scope())
                .subscribe { conversations ->
                    deleteConversations.execute(conversations)
                    // Deletion runs first; then the selection, kept since the delete dialog
                    // opened, is cleared.
                    view.clearSelection()
                }

        // Each side runs the action chosen for it in the settings
        view.swipeConversationIntent
                .autoDispose(view.scope())
                .subscribe { (threadId, direction) ->
                    val action = if (direction == ItemTouchHelper.RIGHT) prefs.swipeRight.get() else prefs.swipeLeft.get()
                    // Compared against the Preferences constants; any other stored value does
                    // nothing.
                    when (action) {
                        Preferences.SWIPE_ACTION_ARCHIVE -> archive(view, listOf(threadId))
                        Preferences.SWIPE_ACTION_DELETE -> view.showDeleteDialog(listOf(threadId))
                        // Dials the first recipient's address. A missing conversation, recipient
                        // or address skips the call without notice.
                        Preferences.SWIPE_ACTION_CALL -> conversationRepo.getConversation(threadId)
                                ?.recipients?.firstOrNull()?.address?.let(navigator::dialNumber)
                        Preferences.SWIPE_ACTION_READ -> markRead.execute(listOf(threadId))
                        Preferences.SWIPE_ACTION_UNREAD -> markUnread.execute(listOf(threadId))
                    }
                }

        // Restores only the latest archived batch: archiving A, then B, then undoing brings back B
        // alone. Before any archive, the list is empty.
        view.undoArchiveIntent
                .autoDispose(view.scope())
                .subscribe { markUnarchived.execute(lastArchived) }
    }

    /** Archives the conversations, then offers to undo it. */
    private fun archive(view: MainView, conversations: List<Long>) {
        // Recorded before markArchived runs, so any undo arriving after this call restores these
        // ids.
        lastArchived = conversations
        markArchived.execute(conversations, MainViewModelBindView451(view))
    }

    /**
     * Searching has no selection count of its own and reports 0.
     */
    private fun selectedCount(page: MainPage): Int = when (page) {
        is Inbox -> page.selected
        is Archived -> page.selected
        is Personal -> page.selected
        is Transaction -> page.selected
        is OtpMessages -> page.selected
        is Offers -> page.selected
        is Searching -> 0
    }

    /** The inbox conversations of one category tab. */
    private fun category(kind: NavItem): RealmResults<Conversation> {
        val inbox = conversationRepo.getConversations()
        // Filters the inbox in memory with categoryOf, then re-queries those ids so the tab gets
        // RealmResults like the other pages. For example, inbox ids 4, 7 and 9, with only 7
        // holding a code, give the OTP tab the query id in [7].
        val ids = inbox.filter { conversation -> categoryOf(conversation) == kind }.map { it.id }.toTypedArray()
        return inbox.where().`in`("id", ids).findAll()
    }

    /**
     * A last message carrying a one-time code is OTP; a person's number is Personal; a business
     * sender's message about money is a Transaction, any other is an Offer.
     */
    private fun categoryOf(conversation: Conversation): NavItem {
        // A missing last message or recipient becomes an empty string. An empty address has no
        // digits, so it never counts as personal.
        val body = conversation.lastMessage?.body.orEmpty()
        val address = conversation.recipients.firstOrNull()?.address.orEmpty()
        return when {
            // Order settles overlaps: a code wins over every other test, so a personal number
            // sending a code lands in OTP.
            ConversationsAdapter.parseCode(body).isNotEmpty() -> NavItem.OTP
            // Seven or more digits and no letters. "+1 555 123 4567" has eleven digits and is
            // personal; a five-digit short code or a sender id containing letters is not.
            address.count(Char::isDigit) >= 7 && address.none(Char::isLetter) -> NavItem.PERSONAL
            // A substring match that ignores case, so "Amount CREDITED to A/c" counts. A
            // non-personal sender whose body has none of the words is an offer.
            TRANSACTION_WORDS.any { word -> body.contains(word, ignoreCase = true) } -> NavItem.TRANSACTIONS
            else -> NavItem.OFFERS
        }
    }

    companion object {
        /**
         * Written in lowercase and matched as substrings, ignoring case.
         */
        private val TRANSACTION_WORDS = listOf("debited", "credited", "a/c", "txn", "transaction", "payment",
                "paid", "balance", "withdrawn", "spent", "refund")
    }
}
