/*
 * Hosts the popup layout and connects it both ways to QkReplyViewModel. Menu taps, text changes
 * and send clicks go out as streams, and render() writes each new state into the title, the
 * message list, the counter and the send button. onCreate injects first because the adapter and
 * the view-model factory are injected fields. Binding the view model comes last, so the layout and
 * adapter exist before the first state arrives.
 */
package com.soltetix.chating.textmessenger.sms.feature.qkreply

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.rx.BaseActivity
import app.util4.CommonUtils
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSEditText
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSTextView
import com.soltetix.chating.textmessenger.sms.feature.compose.MessagesAdapter
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import extensions.autoScrollToStart
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/** The quick-reply popup of the thread in the "threadId" extra; a tap outside closes it when the setting says so. */
class QkReplyActivity : BaseActivity(), QkReplyView {

    @Inject
    lateinit var adapter: MessagesAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val menuItemIntent: Subject<Int> = PublishSubject.create()
    /**
     * These streams are lazy because findViewById works only after setContentView; bindView in
     * onCreate is what first reads them.
     */
    override val textChangedIntent: Observable<CharSequence> by lazy { findViewById<TextSMSEditText>(R.id.message).textChanges() }
    override val sendIntent: Observable<Unit> by lazy { findViewById<ImageView>(R.id.send).clicks() }

    /**
     * Created on first use, inside onCreate after injection has set viewModelFactory.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory)[QkReplyViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        CommonUtils.injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qkreply_activity)
        // Read once here, so changing the setting later does not affect a popup that is already
        // open.
        setFinishOnTouchOutside(prefs.quickReplyDismiss.get())
        val messages = findViewById<RecyclerView>(R.id.messages)
        adapter.autoScrollToStart(messages)
        messages.adapter = adapter
        themeObservable
                .autoDispose(scope())
                .subscribe { theme -> adapter.theme = theme }
        viewModel.bindView(this)
    }

    override fun render(state: QkReplyState) {
        // The view model sets hasError after read, delete, expand and send, and when the thread
        // cannot be found.
        if (state.hasError) {
            finish()
            return
        }
        threadId.onNext(state.threadId)
        title = state.title
        adapter.data = state.data
        findViewById<TextSMSTextView>(R.id.counter).text = state.remaining
        findViewById<ImageView>(R.id.send).isEnabled = state.canSend
    }

    override fun setDraft(draft: String) {
        findViewById<TextSMSEditText>(R.id.message).setText(draft)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.qkreply, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        menuItemIntent.onNext(item.itemId)
        return true
    }
}
