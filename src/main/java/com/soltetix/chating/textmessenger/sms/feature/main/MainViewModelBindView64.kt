/*
 * Identity predicate that only passes true, so only true activity-resumed values end the theme
 * stream.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

class MainViewModelBindView64 : Function1<Boolean, Boolean> {
    override fun invoke(p1: Boolean): Boolean {
        return p1
    }
}
