/*
 * Lists one contact's numbers and marks the row whose id equals selectedItem. Tapping a row moves
 * the mark there. The caller sets the list and the first selection, then reads selectedItem when
 * the user confirms.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose.editing

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.rx.ConversationViewHolder
import app.rx.SelectableAdapter
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.model.PhoneNumber
import extensions.setVisible

/** The numbers of one contact; a tap picks one (selectedItem, the number's id), marked on its row. */
class PhoneNumberPickerAdapter(private val context: Context) : SelectableAdapter<PhoneNumber>() {

    /**
     * Every row is redrawn, so the old mark is cleared as the new one is shown; null marks no row.
     */
    var selectedItem: Long? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        // Inflates with the context given to the adapter rather than the parent's.
        val view = LayoutInflater.from(context).inflate(R.layout.phone_number_list_item, parent, false)
        return ConversationViewHolder(view).apply {
            view.setOnClickListener { getItem(adapterPosition)?.let { number -> selectedItem = number.id } }
        }
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val number = getItem(position) ?: return
        holder.title.text = number.address
        holder.snippet.text = number.type
        // Only the row whose number id equals selectedItem shows the check icon.
        holder.selectedIcon.setVisible(number.id == selectedItem)
    }
}
