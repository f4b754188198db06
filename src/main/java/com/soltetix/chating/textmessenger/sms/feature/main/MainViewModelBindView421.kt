package com.soltetix.chating.textmessenger.sms.feature.main

class MainViewModelBindView421 : Function1<MainState, MainState> {
    override fun invoke(p1: MainState): MainState {
        // Returns a copy with drawerOpen cleared; the input state object stays unchanged.
        return p1.copy(drawerOpen = false)
    }
}
