/*
 * On each Unit event, asks the view to clear its current selection.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

private class ComposeRecoveryViewModelBindView38(private val view: ComposeRecoveryView) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        view.clearSelection()
    }
}
