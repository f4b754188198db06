/*
 * Identity predicate that returns its input, so as a filter only true values pass.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

class MainViewModelBindViewPermissions1 : Function1<Boolean, Boolean> {
    override fun invoke(p1: Boolean): Boolean {
        return p1
    }
}
