package com.soltetix.chating.textmessenger.sms.feature.main

class MainViewModelBindView81 : Function1<MainState, MainState> {
    override fun invoke(p1: MainState): MainState {
        // Returns a copy with drawerOpen set; the input state is left unchanged.
        return p1.copy(drawerOpen = true)
    }
}
