/*
 * Negates its Boolean input, so true gives false and false gives true.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

class MainViewModelBindView5 : Function1<Boolean, Boolean> {
    override fun invoke(p1: Boolean): Boolean {
        return !p1
    }
}
