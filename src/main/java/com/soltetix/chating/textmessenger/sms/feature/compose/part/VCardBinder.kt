/*
 * Binds contact-card parts. It reads the card through the content resolver, shows its formatted
 * name and labels the row as a contact card, falling back to the part's file name.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose.part

import android.content.Context
import app.rx.ConversationViewHolder
import app.util3.AppUtils
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.model.MmsPart
import common.Colors
import ezvcard.Ezvcard

/** Contact cards: the name on the card. */
class VCardBinder(private val colors: Colors, private val context: Context) : PartBinder() {

    override val partLayout = R.layout.mms_file_list_item

    override fun canBindPart(part: MmsPart) = part.isVCard()

    override fun bindPart(holder: ConversationViewHolder, part: MmsPart) {
        // Opens the part's uri and parses the stream with ez-vcard, taking the formatted name of
        // the first card; use closes the stream when done.
        val name = AppUtils.invokeOrNull(true) {
            context.contentResolver.openInputStream(part.getUri())?.use { stream ->
                Ezvcard.parse(stream).first()?.formattedName?.value
            }
        }
        // If no name came from the card, the part's file name is shown, or an empty title when
        // that is null.
        holder.title.text = name ?: part.name.orEmpty()
        holder.body.setText(R.string.mms_contact_card)
    }
}
