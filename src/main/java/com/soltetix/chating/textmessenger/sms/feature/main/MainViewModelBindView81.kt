package com.soltetix.chating.textmessenger.sms.feature.main

class MainViewModelBindView81 : Function1<MainState, MainState> {
    override fun invoke(p1: MainState): MainState {
        // Returns a copy with isOpen set; the input state is left unchanged.
        return p1.copy(isOpen = true)
    }
}
