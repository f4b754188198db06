/*
 * Shows each BackupFile as a row with its detailed timestamp, a pluralised message count and a
 * readable file size. Row clicks are sent to backupSelected. The click listener is attached once
 * for each holder when the holder is created.
 */
package com.soltetix.chating.textmessenger.sms.feature.backup

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.rx.ConversationViewHolder
import app.rx.SelectableAdapter
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.model.BackupFile
import common.DateFormatter
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class BackupAdapter(
    private val context: Context, private val dateFormatter: DateFormatter
) : SelectableAdapter<BackupFile>() {

    /**
     * A PublishSubject sends a click only to observers subscribed at that moment and does not
     * replay earlier clicks.
     */
    val backupSelected: Subject<BackupFile> = PublishSubject.create()

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val backup = getItem(position) as BackupFile
        val messages = backup.messages

        holder.date.text = dateFormatter.getDetailedTimestamp(backup.date)
        holder.messagesView.text =
            context.resources.getQuantityString(R.plurals.backup_messages, messages, messages)
        holder.sizeView.text = Formatter.formatFileSize(context, backup.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.backup_list_item, parent, false)
        val holder = ConversationViewHolder(view)
        // The position is read when the click happens, not when the view is bound, so a recycled
        // holder reports its current item.
        holder.itemView.setOnClickListener { backupSelected.onNext(getItem(holder.adapterPosition) as BackupFile) }
        return holder
    }

}
