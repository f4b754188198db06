/*
 * Defines the private-chat screen's contract as Observable streams that carry user events outward,
 * plus direct calls for requesting permissions or default-SMS status, clearing selection or
 * search, and reacting to theme changes.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat

import app.rx.BaseView
import android.content.Intent
import io.reactivex.Observable

/**
 * Each user action reaches the view model as an Observable stream; swipes come as (thread id,
 * direction).
 */
interface ConversationView : BaseView<ConversationState> {

    fun requestDefaultSms()

    fun requestPermissions()

    val navigationIntent: Observable<NavItemSearch>

    val activityResumedIntent: Observable<Boolean>

    val onNewIntentIntent: Observable<Intent>

    val swipeConversationIntent: Observable<Pair<Long, Int>>

    val okIntent: Observable<Unit>

    val undoArchiveIntent: Observable<Unit>

    val snackbarButtonIntent: Observable<Unit>

    val conversationsSelectedIntent: Observable<List<Long>>

    fun clearSelection()

    fun clearSearch()

    /**
     * The element type is a star projection, so subscribers can only treat emissions as signals
     * and cannot read their values.
     */
    val homeIntent: Observable<*>

    val confirmDeleteIntent: Observable<List<Long>>

    fun themeChanged()
}
