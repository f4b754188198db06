/*
 * Callback that tells the view its theme changed and ignores which key arrived.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

class ComposeRecoveryViewModelBindView12(private val view: ComposeRecoveryView) : Function1<String, Unit> {
    override fun invoke(key: String) {
        view.themeChanged()
    }
}
