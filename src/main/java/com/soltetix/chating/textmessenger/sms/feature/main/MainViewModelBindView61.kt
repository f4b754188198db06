/*
 * Filter for preference keys that is true when the key contains "theme", matching
 * case-sensitively.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

class MainViewModelBindView61 : Function1<String, Boolean> {
    override fun invoke(p1: String): Boolean {
        return p1.contains("theme")
    }
}
