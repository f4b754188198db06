/*
 * Clears the view's selection on each call and ignores the Unit argument.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose

internal class ComposeViewModelBindView32(private val view: ComposeView) : (Unit) -> Unit {
    override fun invoke(it: Unit){
        view.clearSelection()
    }
}
