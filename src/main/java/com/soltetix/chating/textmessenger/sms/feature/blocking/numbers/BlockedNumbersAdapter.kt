/*
 * Binds each blocked number's address to a row title. The id of the number whose unblock button is
 * tapped goes out on unblockAddress, which BlockedNumbersController hands to its presenter.
 */
package com.soltetix.chating.textmessenger.sms.feature.blocking.numbers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rx.BaseConversationAdapter
import app.rx.ConversationViewHolder
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.model.BlockedNumber
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** One row per blocked number, with a button that unblocks it. */
class BlockedNumbersAdapter : BaseConversationAdapter<BlockedNumber>() {

    val unblockAddress: Subject<Long> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.blocked_number_list_item, parent, false)
        return ConversationViewHolder(view).apply {
            view.findViewById<View>(R.id.unblock).setOnClickListener {
                // The position is read at click time rather than bind time, so the id matches the
                // row's current item; if getItem returns null, nothing is emitted.
                getItem(adapterPosition)?.let { number -> unblockAddress.onNext(number.id) }
            }
        }
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        holder.title.text = getItem(position)?.address
    }
}
