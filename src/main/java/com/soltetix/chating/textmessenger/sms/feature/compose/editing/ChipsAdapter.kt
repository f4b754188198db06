package com.soltetix.chating.textmessenger.sms.feature.compose.editing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.ConversationViewHolder
import app.rx.SelectableAdapter
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.model.Recipient
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** The recipients picked for a new message, as chips that wrap over lines; tapping a chip removes its recipient. */
class ChipsAdapter : SelectableAdapter<Recipient>() {

    val chipDeleted: Subject<Recipient> = PublishSubject.create()

    /** The list that shows the chips. */
    var view: RecyclerView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chip_list_item, parent, false)
        return ConversationViewHolder(view).apply {
            view.setOnClickListener { getItem(adapterPosition)?.let(chipDeleted::onNext) }
        }
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        holder.title.text = getItem(position)?.displayName
    }
}
