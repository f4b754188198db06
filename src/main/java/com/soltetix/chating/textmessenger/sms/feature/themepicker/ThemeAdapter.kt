package com.soltetix.chating.textmessenger.sms.feature.themepicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.rx.ConversationViewHolder
import app.rx.SelectableAdapter
import app.util4.CommonUtils
import com.soltetix.chating.textmessenger.sms.R
import common.Colors
import extensions.setVisible
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** The palette of theme colours; the colour in use is marked, and a tap emits the colour. */
class ThemeAdapter(private val context: Context, colors: Colors) : SelectableAdapter<Int>() {

    val clicks: Subject<Int> = PublishSubject.create()

    var selectedColor: Int = colors.theme().color
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.theme_list_item, parent, false)
        return ConversationViewHolder(view).apply {
            view.setOnClickListener { getItem(adapterPosition)?.let(clicks::onNext) }
        }
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val color = getItem(position) ?: return
        CommonUtils.setBackgroundTint(color, holder.itemView.findViewById(R.id.theme))
        holder.selectedIcon.setVisible(color == selectedColor)
    }
}
