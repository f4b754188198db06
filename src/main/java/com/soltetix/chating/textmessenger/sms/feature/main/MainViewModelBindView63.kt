/*
 * Ignores its Boolean value and calls themeChanged on the held view on every emission.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

class MainViewModelBindView63(
    private val view: MainView,
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        view.themeChanged()
    }
}
