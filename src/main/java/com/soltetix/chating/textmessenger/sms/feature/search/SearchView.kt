package com.soltetix.chating.textmessenger.sms.feature.search

import android.content.Intent
import app.rx.BaseView
import io.reactivex.Observable

/**
 * Search screen contract: every user action is exposed as an Observable for the view model to
 * subscribe to, and it renders SearchState.
 */
interface SearchView : BaseView<SearchState> {

    fun requestPermissions()
    fun requestDefaultSms()
    fun themeChanged()
    fun clearSearch()
    fun clearSelection()

    val activityResumedIntent: Observable<Boolean>
    val homeIntent: Observable<*>
    val navigationIntent: Observable<NavItemSearch>
    val onNewIntentIntent: Observable<Intent>
    val queryChangedIntent: Observable<CharSequence>
    val conversationsSelectedIntent: Observable<List<Long>>
    val undoArchiveIntent: Observable<Unit>
    val swipeConversationIntent: Observable<Pair<Long, Int>>
    val confirmDeleteIntent: Observable<List<Long>>
    val snackbarButtonIntent: Observable<Unit>

}
