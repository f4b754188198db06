package com.soltetix.chating.textmessenger.sms.feature.privatechat

import core.Pair
import core.Unit
import app.rx.BaseView
import android.content.Intent
import io.reactivex.Observable

/**
 * Each user action reaches callers as an Observable stream, and render takes its state as Any, so
 * implementations must check the type before using it.
 */
interface ConversationView : BaseView {

    override fun render(state: Any)

    fun requestDefaultSms()

    fun requestPermissions()

    fun getNavigationIntent(): Observable<NavItemSearch>

    fun getActivityResumedIntent(): Observable<Boolean>

    fun getOnNewIntentIntent(): Observable<Intent>

    fun getSwipeConversationIntent(): Observable<Pair>

    fun getOkIntent(): Observable<Unit>

    fun getUndoArchiveIntent(): Observable<Unit>

    fun getSnackbarButtonIntent(): Observable<Unit>

    fun getConversationsSelectedIntent(): Observable<kotlin.collections.List<Long>>

    fun clearSelection()

    fun clearSearch()

    fun getHomeIntent(): Observable<*>

    fun getConfirmDeleteIntent(): Observable<kotlin.collections.List<Long>>

    fun themeChanged()
}
