/*
 * Shows the palette colours as rows, marking the row whose colour equals selectedColor. A tap on a
 * row goes through onThemeItemClick, which emits that row's colour on clicks for the presenter to
 * store. Setting selectedColor rebinds every row, so the old mark clears and the new one appears.
 */
package com.soltetix.chating.textmessenger.sms.feature.themepicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.ItemClickListener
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

    /**
     * A PublishSubject keeps nothing, so only subscribers present at the tap receive the colour.
     */
    val clicks: Subject<Int> = PublishSubject.create()

    var selectedColor: Int = colors.theme().color
        set(value) {
            // The rows are rebound after the field is set, so the row marked before loses its mark
            // as well.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.theme_list_item, parent, false)
        return ConversationViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        // A position without an item leaves the row as it was bound before.
        val color = getItem(position) ?: return
        holder.itemView.setOnClickListener(ItemClickListener(position, 2, this))
        CommonUtils.setBackgroundTint(color, holder.itemView.findViewById(R.id.theme))
        // The comparison is exact, so a typed colour that matches no palette entry marks no row.
        holder.selectedIcon.setVisible(color == selectedColor)
    }

    companion object {
        /** A tapped colour is emitted. */
        @JvmStatic
        fun onThemeItemClick(adapter: ThemeAdapter, position: Int, view: View) {
            // If no item exists at the position, nothing is emitted.
            adapter.getItem(position)?.let(adapter.clicks::onNext)
        }
    }
}
