/*
 * Predicate that is true only when the given menu item id equals R.id.menu_backtopcn.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

import com.soltetix.chating.textmessenger.sms.R

class MainViewModelBindView38 : Function1<Int, Boolean> {
    override fun invoke(p1: Int): Boolean {
        return p1 == R.id.menu_backtopcn
    }
}
