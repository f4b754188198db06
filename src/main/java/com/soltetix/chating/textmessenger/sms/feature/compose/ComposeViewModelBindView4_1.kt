/*
 * Returns a new list with the captured chips first, then the incoming recipients, keeping any
 * duplicates.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose

import com.soltetix.chating.textmessenger.sms.model.Recipient

internal class ComposeViewModelBindView4_1(private val chips: List<Recipient>) : (List<Recipient>) -> List<Recipient> {
    override fun invoke(it: List<Recipient>): List<Recipient> {
        return chips + it
    }
}
