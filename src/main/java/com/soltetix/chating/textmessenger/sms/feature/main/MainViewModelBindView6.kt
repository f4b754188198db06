package com.soltetix.chating.textmessenger.sms.feature.main

import io.reactivex.ObservableSource

class MainViewModelBindView6(
    private val mainViewModel: MainViewModel,
    private val view: MainView,
) : Function1<Boolean, ObservableSource<out Boolean>> {
    /**
     * The Boolean input is unused. skip(1) drops the first themeSetting emission, so only later
     * changes trigger themeChanged.
     */
    override fun invoke(it: Boolean): ObservableSource<out Boolean> {
        // Notifies the view of theme-related preference changes until the activity is resumed again
        return mainViewModel.prefs.keyChanges
            .filter(MainViewModelBindView61())
            .map(MainViewModelBindView62())
            .mergeWith(mainViewModel.prefs.themeSetting.asObservable().skip(1))
            .doOnNext(MainViewModelBindView63(view))
            .takeUntil(view.activityResumedIntent.filter(MainViewModelBindView64()))
    }
}
