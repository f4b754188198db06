package com.soltetix.chating.textmessenger.sms.feature.main

class MainViewModelBindView91(
    private val open: Boolean,
) : Function1<MainState, MainState> {
    override fun invoke(p1: MainState): MainState {
        // Copies the state with drawerOpen taken from the flag captured at construction.
        return p1.copy(drawerOpen = open)
    }
}
