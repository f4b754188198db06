/*
 * Connects the recovery screen to message storage: the starting state comes from the recovery
 * repository, and bindView subscribes to the view's streams, each disposed with the view's
 * lifecycle through AutoDispose. A message click opens ComposeRecoveryActivity for that message's
 * thread, and selection changes store the selected count. Delete and restore menu clicks take the
 * latest list of selected message ids, resolve each to its thread id through MessageRepository and
 * hand the thread ids to the matching interactor. Restore acts at once, while delete acts only on
 * confirmDeleteIntent.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import app.navigation.Navigator
import app.rx.BaseViewModel
import android.content.Intent
import interactor.RestoreConversations
import interactor.DeleteFromTrashConversations
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.model.Message
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import com.soltetix.chating.textmessenger.sms.repository.RecoveryMessageRepository
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.functions.BiFunction
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * getRecoveryMessages is read once, at construction, to seed the state.
 */
class RecoveryViewModel(
    private val navigator: Navigator,
    recoveryMessageRepo: RecoveryMessageRepository,
    private val restoreConversations: RestoreConversations,
    private val deleteFromTrashConversations: DeleteFromTrashConversations,
    private val messageRepo: MessageRepository,
) : BaseViewModel<RecoveryMessagesView, RecoveryMessagesState>(
    RecoveryMessagesState(
        recoveryMessageRepo.getRecoveryMessages()
    )
) {

    override fun bindView(view: RecoveryMessagesView) {
        super.bindView(view)

        view.conversationClicks
            .`as`(AutoDispose.autoDisposable<Message>(AndroidLifecycleScopeProvider.from(view)))
            .subscribe {
                val threadId = it.threadId
                val id = it.id
                // Only the thread id is sent; the null is cast to String? so putExtra resolves to
                // its String overload.
                navigator.startIntent(
                    Intent(navigator.context, ComposeRecoveryActivity::class.java)
                        .putExtra("threadId", threadId)
                        .putExtra("query", null as String?)
                )
            }

        // State keeps only the count: three selected ids give selected = 3.
        view.selectionChanges
            .`as`(AutoDispose.autoDisposable<List<Long>>(AndroidLifecycleScopeProvider.from(view)))
            .subscribe { selection ->
                newState { copy(selected = selection.size) }
            }

        view.confirmDeleteIntent
            .`as`(AutoDispose.autoDisposable<List<Long>>(AndroidLifecycleScopeProvider.from(view)))
            .subscribe { selected ->
                val size = selected.size
                // Each message id is turned into its thread id; ids with no stored message or
                // thread are skipped, and messages sharing a thread add that thread id more than
                // once.
                val threadIds = ArrayList<Long>()
                // With an empty selection the range 0..-1 is empty and an empty list is passed on.
                for (i in 0..size - 1) {
                    val data = messageRepo.getMessage(selected[i])
                    val threadId = data?.threadId
                    if (threadId != null)
                        threadIds.add(threadId)
                }
                deleteFromTrashConversations.execute(threadIds)
                view.clearSelection()
            }

        // Delete asks first; the dialog answers through confirmDeleteIntent
        view.optionsItemIntent
            .filter { it == R.id.remove_bookmark }
            .withLatestFrom(view.selectionChanges, BiFunction<Int, List<Long>, List<Long>> { _, selected -> selected })
            .`as`(AutoDispose.autoDisposable<List<Long>>(AndroidLifecycleScopeProvider.from(view)))
            .subscribe { selected -> view.showDeleteDialog(selected) }

        // Only the restore item reaches the restore. withLatestFrom ignores clicks until
        // selectionChanges has emitted once.
        view.optionsItemIntent
            .filter {
                it == R.id.restore_messages
            }
            .withLatestFrom(
                view.selectionChanges,
                BiFunction<Int, List<Long>, Job> { index, selected ->
                    val size = selected.size
                    Objects.toString(selected);
                    val threadIds = ArrayList<Long>()
                    // Same mapping as delete: unresolved ids add nothing, so selecting only
                    // missing messages restores an empty list.
                    for (i in 0..size - 1) {
                        val data = messageRepo.getMessage(selected[i])
                        val threadId = data?.threadId
                        if (threadId != null) {
                            threadIds.add(threadId)
                        } else {
                            selected[i].toString()
                        }
                    }
                    restoreConversations.execute(threadIds)

                    // Clear the selection on the main thread after a short delay
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(200)
                        view.clearSelection()
                    }
                },
            )
            .`as`(AutoDispose.autoDisposable<Job>(AndroidLifecycleScopeProvider.from(view)))
            .subscribe {
                // The copy keeps the state's own data, so each restore click re-emits the current
                // state.
                newState { copy(data = data) }
            }

    }

}
