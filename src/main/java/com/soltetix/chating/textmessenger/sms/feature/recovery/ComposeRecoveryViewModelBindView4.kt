/*
 * Clears the view's selection each time a Unit event is delivered.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

class ComposeRecoveryViewModelBindView4(private val view: ComposeRecoveryView) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        view.clearSelection()
    }
}
