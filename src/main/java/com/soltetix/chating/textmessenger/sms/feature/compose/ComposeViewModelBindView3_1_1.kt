/*
 * Matches recipients whose contact lookupKey equals the captured key; a null key also matches
 * recipients without a contact.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose

import com.soltetix.chating.textmessenger.sms.model.Recipient

internal class ComposeViewModelBindView3_1_1(private val lookupKey: String?) : (Recipient) -> Boolean {
    override fun invoke(it: Recipient): Boolean {
        return it.contact?.lookupKey == lookupKey
    }
}
