/*
 * Shows the font choices as cards. Each card's label is drawn in a typeface loaded from the app's
 * assets, and the card whose entry equals matchString is highlighted. A caller registers an
 * OnFOntClickListener and moves the highlight with setSelected. onFontItemClick forwards a
 * position and asset path to that listener.
 */
package com.soltetix.chating.textmessenger.sms.feature.customization.background

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.soltetix.chating.textmessenger.sms.R

/**
 * items holds asset paths and must line up index by index with the labels in string, because a
 * row's label and its font are both looked up by the same position.
 */
class FontAdapter(val context: Context, var matchString: String, private val items: ArrayList<String>) : RecyclerView.Adapter<FontAdapter.MyViewHolder>() {

    private var fontClickListener: OnFOntClickListener? = null

    fun setOnImageClickListener(listener: OnFOntClickListener) {
        fontClickListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This only stores the new value. Rows already on screen keep their old colours until the
     * caller makes the adapter rebind them, for example with notifyDataSetChanged.
     */
    fun setSelected(matchString: String) {
        this.matchString = matchString
    }

    // Display labels, one per position in items
    val string = listOf(
        "Default",
        "Font1",
        "Font2",
        "Font3",
        "Font4",
        "Font5",
        "Font6",
        "Font7",
        "Font8",
        "Font9",
        "Font10",
        "Font11",
        "Font12",
        "Font13",
        "Font14",
        "Font15",

        )


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val textView: TextView = itemView.findViewById(R.id.tv_counts)
        val llCard: MaterialCardView = itemView.findViewById(R.id.ll_card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.font_item_layout, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val itemss =  items[position]
        // This is an exact string comparison. Rows whose path equals matchString get a green card
        // with white text, and every other row gets the neutral card with black text.
        if (matchString == itemss) {
            holder.llCard.setCardBackgroundColor(context.resources.getColor(R.color.green))
            holder.textView.setTextColor(context.resources.getColor(R.color.white))
        } else {
            holder.llCard.setCardBackgroundColor(context.resources.getColor(R.color.editTextBackgroundColor))
            holder.textView.setTextColor(context.resources.getColor(R.color.black))
        }
        // This throws if items has more entries than the sixteen labels in string.
        holder.textView.text = string[position]
        // An empty path skips asset loading. A non-empty path must name an existing font asset, or
        // createFromAsset throws.
        if (itemss.isNotEmpty()) {
            val font: Typeface = Typeface.createFromAsset(holder.itemView.context.assets, itemss)
            holder.textView.typeface = font
        }

        // A new handler is attached on each bind, capturing this row's position and path and
        // replacing the handler left by the holder's previous row.
        holder.textView.setOnClickListener(AdapterClickListener(this, position, itemss, 0))
    }

    companion object {
        @JvmStatic
        fun onFontItemClick(adapter: FontAdapter, position: Int, item: String, view: View) {
            adapter.fontClickListener?.onFontClicked(position, item)
        }
    }

    interface OnFOntClickListener {
        fun onFontClicked(position: Int, imageModel: String)
    }
}
