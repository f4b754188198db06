package com.soltetix.chating.textmessenger.sms.feature.compose.part

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rx.ConversationViewHolder
import app.rx.SelectableAdapter
import com.soltetix.chating.textmessenger.sms.model.MmsPart
import common.Colors
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** The parts of one message that are not text, each shown by the first binder that takes it; a tap emits the part's id. */
class PartsAdapter(
    private val colors: Colors,
    fileBinder: FileBinder,
    mediaBinder: MediaBinder,
    vCardBinder: VCardBinder
) : SelectableAdapter<MmsPart>() {

    private val binders = listOf(mediaBinder, vCardBinder, fileBinder)

    val clicks: Subject<Long> = PublishSubject.create()

    /** Shows the parts that some binder takes. */
    fun setParts(parts: List<MmsPart>) {
        data = parts.filter { part -> binders.any { it.canBindPart(part) } }
    }

    override fun getItemViewType(position: Int) = binders.indexOfFirst { it.canBindPart(getItem(position)!!) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(binders[viewType].partLayout, parent, false)
        return ConversationViewHolder(view).apply {
            view.setOnClickListener { getItem(adapterPosition)?.let { part -> clicks.onNext(part.id) } }
        }
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        binders[holder.itemViewType].bindPart(holder, getItem(position)!!)
    }
}
