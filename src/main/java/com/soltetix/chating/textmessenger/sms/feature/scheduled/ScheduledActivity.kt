/*
 * Shows the scheduled-message list and hands its taps, option picks and compose clicks to
 * ScheduledViewModel as observables. onCreate injects the fields, builds the layout and the
 * options dialog, attaches the adapter, then binds the view model, which calls back render and
 * showMessageOptions.
 */
package com.soltetix.chating.textmessenger.sms.feature.scheduled

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ColorPickerDialog
import app.rx.BaseActivity
import app.util2.AppUtils
import app.util4.CommonUtils
import com.jakewharton.rxbinding2.view.clicks
import com.soltetix.chating.textmessenger.sms.R
import common.FontProvider
import io.reactivex.Observable
import javax.inject.Inject

/** The messages waiting to be sent at their time, with a button to schedule one more. */
class ScheduledActivity : BaseActivity(), ScheduledView {

    @Inject
    lateinit var dialog: ColorPickerDialog

    @Inject
    lateinit var fontProvider: FontProvider

    @Inject
    lateinit var messageAdapter: ScheduledMessageAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * These streams are lazy because they read injected fields and views; they are first read when
     * the view model binds at the end of onCreate.
     */
    override val messageClickIntent: Observable<Long> by lazy { messageAdapter.clicks }
    override val messageMenuIntent: Observable<Int> by lazy { dialog.adapter.selectionSubject }
    override val composeIntent: Observable<*> by lazy { findViewById<View>(R.id.compose).clicks() }

    /**
     * ViewModelProviders keeps one ScheduledViewModel for this activity scope and uses the factory
     * only when none exists yet.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory)[ScheduledViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first, since the dialog, adapter and factory are used further down.
        CommonUtils.injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scheduled_activity)
        AppUtils.logFirebaseEvent("scheduledactivity", "oncreate")
        setTitle(R.string.drawer_scheduled)
        showBackButton(true)
        dialog.setTitle(R.string.scheduled_options_title)
        dialog.adapter.setItemsFromResources(R.array.scheduled_options, -1)
        messageAdapter.emptyView = findViewById(R.id.empty)
        findViewById<RecyclerView>(R.id.messages).adapter = messageAdapter
        viewModel.bindView(this)
    }

    override fun render(state: ScheduledState) {
        messageAdapter.updateData(state.scheduledMessages)
    }

    override fun showMessageOptions() {
        dialog.show(this)
    }
}
