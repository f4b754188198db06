/*
 * Dispatches RxJava consumer and predicate callbacks to static MainViewModel handlers. The kind
 * chosen at construction selects the branch in each method independently, and the stored object is
 * passed along with the emitted value.
 */
package com.soltetix.chating.textmessenger.sms.feature.main;

import a8.b_2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public final class MainViewModelHandler implements Consumer, Predicate {
    public final int kind;
    public final b_2 viewModel;

    public MainViewModelHandler(int kind, b_2 viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                MainViewModel.handleSyncRequest(viewModel, o);
                return;
            case 2:
                MainViewModel.handleBackupRequest(viewModel, o);
                return;
            case 3:
                MainViewModel.handlePermissionRequest(viewModel, o);
                return;
            case 5:
                MainViewModel.handleRatingClick(viewModel, o);
                return;
            // Kinds 1 and 4, and any value above 5 or below 0, fall through to handleArchiveUndo.
            default:
                MainViewModel.handleArchiveUndo(viewModel, o);
        }
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 1:
                return MainViewModel.isFirstStart(viewModel, o);
            // Only kind 1 runs isFirstStart; every other kind, such as 0 or 6, runs
            // isSwipeEnabled.
            default:
                return MainViewModel.isSwipeEnabled(viewModel, o);
        }
    }
}
