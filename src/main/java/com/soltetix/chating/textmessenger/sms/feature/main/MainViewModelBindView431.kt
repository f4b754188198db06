/*
 * Returns a copy of the state whose page is the Inbox captured at construction.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

class MainViewModelBindView431(
    private val page: Inbox,
) : Function1<MainState, MainState> {
    override fun invoke(p1: MainState): MainState {
        return p1.copy(page = page)
    }
}
