/*
 * Accepts any id except -1L, so 0 passes and -1 is filtered out.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose

internal object ComposeViewModelBindView35 :
    (Long) -> Boolean {
    override fun invoke(id: Long): Boolean{
        return id != -1L
    }
}
