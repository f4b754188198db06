package com.soltetix.chating.textmessenger.sms.feature.main

import io.reactivex.ObservableSource

class MainViewModelBindView6(
    private val mainViewModel: MainViewModel,
    private val view: MainView,
) : Function1<Boolean, ObservableSource<out Boolean>> {
    /**
     * The Boolean input is unused. skip(1) drops the first emission of the black-theme setting, so only later
     * changes trigger themeChanged.
     */
    override fun invoke(it: Boolean): ObservableSource<out Boolean> {
        // Notifies the view of theme-related preference changes until the activity is resumed again
        return mainViewModel.prefs.keyChanges
            .filter(MainViewModelBindView61()::invoke)
            .map(MainViewModelBindView62()::invoke)
            .mergeWith(mainViewModel.prefs.black.asObservable().skip(1))
            .doOnNext(MainViewModelBindView63(view)::invoke)
            .takeUntil(view.activityResumedIntent.filter(MainViewModelBindView64()::invoke))
    }
}
