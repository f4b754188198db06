/*
 * Shows background thumbnails in a scrolling list and overlays a marker on the entry equal to
 * matchString. Position 0 is a fixed tile with its own icon: a tap reports its item through
 * onOnePosClicked, and a long press reports through onZeroPosClicked. Every other entry is an
 * asset path loaded with Glide, and onImageItemClick passes it on to onImageClicked. setSelected
 * only stores the match value, so callers must rebind rows to move the overlay.
 */
package com.soltetix.chating.textmessenger.sms.feature.customization.background

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.soltetix.chating.textmessenger.sms.R
import com.bumptech.glide.Glide
import app.util4.CommonUtils

class MyAdapter(
    val context: Context,
    var matchString: String,
    private val items: ArrayList<String>,
) : RecyclerView.Adapter<MyAdapter.MyViewHolder>() {

    /**
     * This stays null until setOnImageClickListener is called, and every callback below is skipped
     * while it is null.
     */
    private var imageClickListener: OnImageClickListener? = null

    interface OnImageClickListener {
        fun onImageClicked(position: Int, imageModel: String)
        fun onOnePosClicked(imageModel: String)
        fun onZeroPosClicked(position: Int)
    }

    fun setOnImageClickListener(listener: OnImageClickListener) {
        imageClickListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setSelected(matchString: String) {
        this.matchString = matchString
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: ImageView = itemView.findViewById(R.id.imageView2)
        val llOverlay: ImageView = itemView.findViewById(R.id.ll_overlay)
    }

    /**
     * Returning the position makes every row its own view type. A holder bound at position 0, with
     * its padding and long-press handler, is therefore never reused for another position, and the
     * reverse also holds.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.screen_item_layout, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemss = items[position]
        // Visibility is set in both branches, so a rebind after setSelected clears the overlay
        // from the previously chosen row.
        if (matchString == itemss) {
            CommonUtils.setVisible(holder.llOverlay, true)
        } else {
            CommonUtils.setVisible(holder.llOverlay, false)
        }

        // items[0] is still compared with matchString, but its content only goes to
        // onOnePosClicked; the tile always shows ic_zero.
        if (position == 0) {
            holder.textView.setImageResource(R.drawable.ic_zero)
            // These padding values are raw pixels, not dp.
            holder.textView.setPadding(40, 40, 40, 40)
            holder.textView.setOnClickListener {
                imageClickListener?.onOnePosClicked(itemss)
            }
            // A long press on the first tile picks a background from the gallery instead.
            holder.textView.setOnLongClickListener {
                // Returning true consumes the long press, so no tap is delivered after it.
                imageClickListener?.onZeroPosClicked(position)
                true
            }
        } else {
            Glide.with(context)
                .load(Uri.parse("file:///android_asset/$itemss").toString())
                .into(holder.textView)

            holder.textView.setOnClickListener(AdapterClickListener(this, position, itemss, 1))
        }


    }

    companion object {
        @JvmStatic
        fun onImageItemClick(adapter: MyAdapter, position: Int, item: String, view: View) {
            adapter.imageClickListener?.onImageClicked(position, item)
        }
    }
}
