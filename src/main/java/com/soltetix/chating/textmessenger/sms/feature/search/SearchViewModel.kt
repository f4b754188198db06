/*
 * Keeps the search screen's page in state and swaps it as the query changes. The first state and
 * every blank query load the full conversation list as an Inbox page; any other query loads
 * searchConversations results as a Searching page. A selection change only updates an Inbox page
 * with the flags and count the menu needs.
 */
package com.soltetix.chating.textmessenger.sms.feature.search

import app.data.BillingManager
import app.data.PermissionManager
import app.data.RatingManager
import app.navigation.Navigator
import app.rx.BaseViewModel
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
import listener.ContactAddedListener
import util.Preferences

/**
 * The search screen: a blank query shows the inbox, any other the conversations whose name or
 * address matches and those with matching messages. It is built with the same dependencies as
 * MainViewModel.
 */
class SearchViewModel(
    billingManager: BillingManager,
    contactAddedListener: ContactAddedListener,
    markAllSeen: MarkAllSeenUseCase,
    migratePreferences: MigratePreferencesUseCase,
    syncRepository: SyncRepository,
    private val conversationRepo: ConversationRepository,
    deleteConversations: DeleteConversationsUseCase,
    markArchived: MarkArchivedUseCase,
    markPrivate: MarkPrivateUseCase,
    markPinned: MarkPinnedUseCase,
    markRead: ConversationActions,
    markUnarchived: MarkUnarchivedUseCase,
    markUnpinned: MarkUnpinnedUseCase,
    markUnread: MarkUnreadUseCase,
    navigator: Navigator,
    permissionManager: PermissionManager,
    prefs: Preferences,
    ratingManager: RatingManager,
    syncContacts: SyncContactsUseCase,
    syncMessages: SyncMessagesUseCase
) : BaseViewModel<SearchView, SearchState>(SearchState(page = Inbox(data = conversationRepo.getConversations()))) {

    override fun bindView(view: SearchView) {
        super.bindView(view)

        // Trimming comes before the comparison, so typing "abc " after "abc" runs no new search,
        // and a query of spaces alone becomes empty and returns to the Inbox.
        view.queryChangedIntent
                .map { query -> query.toString().trim() }
                .distinctUntilChanged()
                .autoDispose(view.scope())
                .subscribe { query ->
                    val page = when {
                        // Returning to a blank query asks the repository again instead of reusing
                        // the first list.
                        query.isEmpty() -> Inbox(data = conversationRepo.getConversations())
                        else -> Searching(data = conversationRepo.searchConversations(query))
                    }
                    newState { copy(page = page) }
                }

        // The selection decides which of the paired menu items apply
        view.conversationsSelectedIntent
                .autoDispose(view.scope())
                .subscribe { selection ->
                    val conversations = selection.mapNotNull(conversationRepo::getConversation)
                    // True only for exactly one selected conversation with exactly one recipient
                    // who has no contact; two conversations, or one group, make singleOrNull give
                    // null and the elvis turn it into false.
                    val addContact = conversations.singleOrNull()?.recipients?.singleOrNull()?.let { it.contact == null } ?: false
                    // True when at least one selected conversation is unpinned, so a mixed
                    // selection offers pinning; markRead works the same way for unread ones.
                    val markPinned = conversations.any { !it.pinned }
                    val markRead = conversations.any { it.unread }
                    // selected counts the raw ids, which can exceed conversations.size when an id
                    // no longer resolves and mapNotNull dropped it.
                    newState {
                        // A Searching page carries no selection fields, so it comes back
                        // unchanged.
                        copy(page = when (page) {
                            is Inbox -> page.copy(addContact = addContact, markPinned = markPinned, markRead = markRead,
                                    selected = selection.size)
                            is Searching -> page
                        })
                    }
                }
    }
}
