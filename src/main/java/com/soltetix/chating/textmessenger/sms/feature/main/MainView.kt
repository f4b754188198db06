/*
 * The contract between the main screen and MainViewModel. The screen exposes each user action as
 * an Observable that bindView subscribes to. The view model calls the methods here for effects
 * that MainState cannot hold, such as dialogs, system prompts and clearing the selection.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

import android.content.Intent
import app.rx.BaseView
import io.reactivex.Observable

interface MainView : BaseView<MainState> {

    val onNewIntentIntent: Observable<Intent>
    val activityResumedIntent: Observable<Boolean>
    val composeIntent: Observable<Unit>
    val drawerOpenIntent: Observable<Boolean>
    val homeIntent: Observable<*>
    val navigationIntent: Observable<NavItem>
    val optionsItemIntent: Observable<Int>
    val plusBannerIntent: Observable<Unit>
    val conversationsSelectedIntent: Observable<List<Long>>
    val confirmDeleteIntent: Observable<List<Long>>
    /**
     * Holds the thread id and the ItemTouchHelper direction. RIGHT picks the right-swipe setting,
     * and any other value picks the left one.
     */
    val swipeConversationIntent: Observable<Pair<Long, Int>>
    val undoArchiveIntent: Observable<Unit>
    val snackbarButtonIntent: Observable<Unit>

    fun requestDefaultSms()
    fun requestPermissions()
    fun clearSearch()
    fun clearSelection()
    fun themeChanged()
    fun showDeleteDialog(conversations: List<Long>)
    fun showBlockingDialog(conversations: List<Long>, block: Boolean)
    fun showArchivedSnackbar()
}
