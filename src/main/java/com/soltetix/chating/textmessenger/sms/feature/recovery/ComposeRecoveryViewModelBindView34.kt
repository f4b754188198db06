/*
 * Callback that clears the view's selection whenever it receives a Unit event.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

private class ComposeRecoveryViewModelBindView34(private val view: ComposeRecoveryView) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        view.clearSelection()
    }
}
