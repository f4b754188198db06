package com.soltetix.chating.textmessenger.sms.feature.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.rx.ConversationViewHolder
import app.rx.SelectableAdapter
import com.bumptech.glide.Glide
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.model.MmsPart

/** One page per picture or video (a video shows its first frame). */
class GalleryPagerAdapter(private val context: Context) : SelectableAdapter<MmsPart>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder =
            ConversationViewHolder(LayoutInflater.from(context).inflate(R.layout.gallery_page, parent, false))

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val part = getItem(position) ?: return
        Glide.with(context)
                .load(part.getUri())
                .into(holder.thumbnail)
    }
}
