/*
 * Builds a trimmed, multi-line details text for one message, with one line per known fact, each
 * made from a string resource with the value filled in. The lines give the message type, then the
 * addresses, then up to two timestamps. SMS messages take their address from the message itself
 * and use isMe to label it as sender or recipient. Other messages load a PDU through
 * messageFormatter and read its from and to fields instead. Blank values and non-positive dates
 * add no line.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose

import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.model.Message
import formatter.MessageFormatter
import java.util.Locale
import app.util3.AppUtils

internal class ComposeViewModelBindView24(
    private val messageFormatter: MessageFormatter,
) : (Message) -> String {

    override fun invoke(message: Message): String {
        return with(messageFormatter) {
            // The final trim drops the newline left by the last appendLine, so a message with
            // nothing to show yields an empty string.
            buildString {

                message.type.takeIf(String::isNotBlank)?.let { type ->
                    context.getString(R.string.compose_detail_message_type, type.uppercase(Locale.getDefault()))
                        ?.let(::appendLine)
                }

                // An SMS address is written only once: as the sender when the message isn't the
                // user's own, and as the recipient when it is.
                if (message.isSms()) {

                    message.address
                        .takeIf(String::isNotBlank)
                        ?.takeUnless { message.isMe() }
                        ?.let { address ->
                            context.getString(R.string.compose_detail_message_from, address)
                                ?.let(::appendLine)
                        }


                    message.address
                        .takeIf(String::isNotBlank)
                        ?.takeIf { message.isMe() }
                        ?.let { address ->
                            context.getString(R.string.compose_detail_message_to, address)
                                ?.let(::appendLine)
                        }
                } else {

                    // If invokeOrNull yields null, no address lines are written; recipients are
                    // joined with semicolons, so two recipients give "a;b".
                    AppUtils.invokeOrNull(true) { messageFormatter.loadPdu(message) }?.let { pdu ->
                        pdu.from?.string?.takeIf(String::isNotBlank)?.let { address ->
                            context.getString(R.string.compose_detail_message_from, address)
                                ?.let(::appendLine)
                        }
                        // header 151 holds the recipient addresses
                        pdu.to?.joinToString(";") { it.string }
                            ?.takeIf(String::isNotBlank)
                            ?.let { addresses ->
                                context.getString(R.string.compose_detail_message_to, addresses)
                                    ?.let(::appendLine)
                            }
                    }
                }

                // Outgoing messages show date as sent and dateSent as local; incoming ones show
                // dateSent as sent and date as received.
                message.date.takeIf { it > 0 && message.isMe() }?.let { date ->
                    context.getString(R.string.compose_detail_message_sent, dateFormatter.getDetailedTimestamp(date))
                        ?.let(::appendLine)
                }
                message.dateSent.takeIf { it > 0 && !message.isMe() }?.let { date ->
                    context.getString(R.string.compose_detail_message_sent, dateFormatter.getDetailedTimestamp(date))
                        ?.let(::appendLine)
                }
                message.date.takeIf { it > 0 && !message.isMe() }?.let { date ->
                    context.getString(R.string.compose_detail_message_received, dateFormatter.getDetailedTimestamp(date))
                        ?.let(::appendLine)
                }
                message.dateSent.takeIf { it > 0 && message.isMe() }?.let { date ->
                    context.getString(R.string.compose_detail_message_local, dateFormatter.getDetailedTimestamp(date))
                        ?.let(::appendLine)
                }
            }.trim()
        }
    }
}
