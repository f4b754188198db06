/*
 * Maps every key to true so key changes merge with the Boolean black-theme stream.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

class MainViewModelBindView62 : Function1<String, Boolean> {
    override fun invoke(p1: String): Boolean {
        return true
    }
}
