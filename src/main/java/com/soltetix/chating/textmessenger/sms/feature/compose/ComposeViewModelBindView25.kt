/*
 * Forwards each text it receives unchanged to the view's showDetails call.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose

internal class ComposeViewModelBindView25(private val view: ComposeView) : (String) -> Unit {
    override fun invoke(text: String){
        view.showDetails(text)
    }
}
