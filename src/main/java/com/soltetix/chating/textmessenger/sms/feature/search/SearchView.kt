package com.soltetix.chating.textmessenger.sms.feature.search

import android.content.Intent
import app.rx.BaseView
import io.reactivex.Observable

/**
 * Search screen contract: every user action is exposed as an Observable for a presenter to
 * subscribe to, and rendered state is untyped (Any?).
 */
interface SearchView : BaseView<Any?> {

    fun requestPermissions()
    fun requestDefaultSms()
    fun themeChanged()
    fun clearSearch()
    fun clearSelection()

    fun getActivityResumedIntent(): Observable<Boolean>
    fun getHomeIntent(): Observable<*>
    fun getNavigationIntent(): Observable<NavItemSearch>
    fun getOnNewIntentIntent(): Observable<Intent>
    fun getQueryChangedIntent(): Observable<CharSequence>
    fun getConversationsSelectedIntent(): Observable<List<Long>>
    fun getUndoArchiveIntent(): Observable<Unit>
    fun getSwipeConversationIntent(): Observable<Pair<Int, Long>>
    fun getConfirmDeleteIntent(): Observable<List<Long>>
    fun getSnackbarButtonIntent(): Observable<Unit>

}
