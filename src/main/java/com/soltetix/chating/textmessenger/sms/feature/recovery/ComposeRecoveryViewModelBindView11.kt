/*
 * Predicate that is true for any key that begins with "theme", matching case exactly.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

object ComposeRecoveryViewModelBindView11 : Function1<String, Boolean> {
    override fun invoke(key: String): Boolean = key.startsWith("theme")
}
