package com.soltetix.chating.textmessenger.sms.feature.conversations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.rx.BaseConversationAdapter
import com.soltetix.chating.textmessenger.sms.model.Conversation
import common.Colors
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import util.Preferences

/**
 * Swipes on the conversation rows. A direction can be swiped only while its preference holds an
 * action; a swipe emits the conversation's id and the direction (ItemTouchHelper.LEFT / RIGHT),
 * and the row springs back for the action to update it.
 */
class ConversationItemTouchCallback(
    private val colors: Colors,
    disposables: CompositeDisposable,
    private val prefs: Preferences,
    private val context: Context
) : ItemTouchHelper.SimpleCallback(0, 0) {

    val swipes: Subject<Pair<Long, Int>> = PublishSubject.create()

    var adapter: BaseConversationAdapter<Conversation>? = null

    private val backgroundPaint = Paint()

    init {
        disposables.add(Observables.combineLatest(prefs.swipeRight.asObservable(), prefs.swipeLeft.asObservable())
                .subscribe { actions -> handleSwipeSettings(this, actions) })
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        val conversation = adapter?.getItem(position) ?: return
        swipes.onNext(Pair(conversation.id, direction))
        adapter?.notifyItemChanged(position)
    }

    /** The uncovered part of a swiped row shows the theme colour. */
    override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0f) {
            val row = viewHolder.itemView
            backgroundPaint.color = colors.theme(null).color
            if (dX > 0) {
                canvas.drawRect(row.left.toFloat(), row.top.toFloat(), row.left + dX, row.bottom.toFloat(), backgroundPaint)
            } else {
                canvas.drawRect(row.right + dX, row.top.toFloat(), row.right.toFloat(), row.bottom.toFloat(), backgroundPaint)
            }
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    companion object {
        /** Allows each direction whose preference (swipe right, swipe left) holds an action. */
        @JvmStatic
        fun handleSwipeSettings(callback: ConversationItemTouchCallback, actions: Pair<Int, Int>) {
            val (right, left) = actions
            callback.setDefaultSwipeDirs(
                    (if (right == Preferences.SWIPE_ACTION_NONE) 0 else ItemTouchHelper.RIGHT) or
                    (if (left == Preferences.SWIPE_ACTION_NONE) 0 else ItemTouchHelper.LEFT))
        }
    }
}
