/*
 * Starts from a snapshot of the inbox conversations, taken once while the initial state is built,
 * and then reacts to two view streams. Each selection change updates only the selected count of an
 * Inbox page. The OK action takes the most recent selection and either hands it to the lock-screen
 * setup or marks it private at once, then clears the selection on the view.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat

import app.data.BillingManager
import app.data.PermissionManager
import app.data.RatingManager
import app.navigation.Navigator
import app.rx.BaseViewModel
import app.util2.AppUtils
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.SyncRepository
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import interactor.ConversationActions
import interactor.DeleteConversationsUseCase
import interactor.MarkAllSeenUseCase
import interactor.MarkArchivedUseCase
import interactor.MarkPinnedUseCase
import interactor.MarkPrivateUseCase
import interactor.MarkUnarchivedUseCase
import interactor.MarkUnpinnedUseCase
import interactor.MarkUnreadUseCase
import interactor.MigratePreferencesUseCase
import interactor.SyncContactsUseCase
import interactor.SyncMessagesUseCase
import io.reactivex.rxkotlin.withLatestFrom
import listener.ContactAddedListener
import util.Preferences

/**
 * The "add to private" picker: the inbox conversations, of which the selected ones become private.
 * Built from the same graph as MainViewModel; it uses the conversations and private-chat parts.
 */
class ConversationViewModel(
    billingManager: BillingManager,
    contactAddedListener: ContactAddedListener,
    markAllSeen: MarkAllSeenUseCase,
    migratePreferences: MigratePreferencesUseCase,
    syncRepository: SyncRepository,
    conversationRepo: ConversationRepository,
    deleteConversations: DeleteConversationsUseCase,
    markArchived: MarkArchivedUseCase,
    private val markPrivate: MarkPrivateUseCase,
    markPinned: MarkPinnedUseCase,
    markRead: ConversationActions,
    markUnarchived: MarkUnarchivedUseCase,
    markUnpinned: MarkUnpinnedUseCase,
    markUnread: MarkUnreadUseCase,
    private val navigator: Navigator,
    permissionManager: PermissionManager,
    prefs: Preferences,
    ratingManager: RatingManager,
    syncContacts: SyncContactsUseCase,
    syncMessages: SyncMessagesUseCase
) : BaseViewModel<ConversationView, ConversationState>(ConversationState(page = Inbox(data = conversationRepo.getConversations()))) {

    override fun bindView(view: ConversationView) {
        super.bindView(view)

        // When the page is not an Inbox it stays unchanged; e.g. three selected threads set
        // Inbox.selected to 3.
        view.conversationsSelectedIntent
                .autoDispose(view.scope())
                .subscribe { selection ->
                    newState { copy(page = (page as? Inbox)?.copy(selected = selection.size) ?: page) }
                }

        // Without a PIN the lock screen is set up first, and the security question then marks
        // them private
        view.okIntent
                .withLatestFrom(view.conversationsSelectedIntent) { _, selection -> selection }
                .autoDispose(view.scope())
                .subscribe { selection ->
                    if (AppUtils.getCode(navigator.context).isNullOrEmpty()) {
                        // A null or empty code from AppUtils.getCode counts as no PIN; the
                        // selection is copied into a new ArrayList before it goes to the
                        // navigator.
                        navigator.openLockWithConversations(ArrayList(selection))
                    } else {
                        // Because of withLatestFrom, a tap before the first selection emission is
                        // dropped, and each tap uses the latest list as it stands, even an empty
                        // one.
                        markPrivate.execute(selection)
                    }
                    // Runs in both branches, right after the selection has been handed off.
                    view.clearSelection()
                }
    }
}
