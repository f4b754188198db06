/*
 * Returns a copy of the state whose page is the Archived captured at construction.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

class MainViewModelBindView432(
    private val page: Archived,
) : Function1<MainState, MainState> {
    override fun invoke(p1: MainState): MainState {
        return p1.copy(page = page)
    }
}
