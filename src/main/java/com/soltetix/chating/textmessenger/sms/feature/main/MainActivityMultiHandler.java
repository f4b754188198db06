/*
 * Bundles many small RxJava and Play Services callbacks into one class, where an integer kind
 * picked at construction decides which static handler each interface method forwards to. accept,
 * apply and test each switch on kind independently, so the same number means unrelated handlers in
 * different methods: kind 2 runs MainViewModel$bindView$6.acceptValue in accept but
 * toScheduledItem in apply. Every handler receives the stored object plus the incoming value, and
 * the class holds no other state.
 */
package com.soltetix.chating.textmessenger.sms.feature.main;

import com.google.android.gms.tasks.OnSuccessListener;

import a8.b_2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

// Shared callback object; kind selects which lambda body runs for each interface.
public final class MainActivityMultiHandler
        implements Consumer, Predicate, OnSuccessListener, Function {
    /**
     * Fixed per instance, but its meaning depends on which interface the instance is used through,
     * because each method has its own table.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to every handler, including the one onSuccess calls.
     */
    public final b_2 viewModel;

    public MainActivityMultiHandler(int kind, b_2 viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Only kinds 0, 2, 4, 6, 7, 8, 10, 16, 18, 27 and 28 have their own branch here.
     */
    @Override
    public void accept(Object t) {
        switch (kind) {
            case 0:
                MainActivity$drawerOpenIntent$2.handleDrawerOpen(viewModel, t);
                return;
            case 2:
                MainViewModel$bindView$6.acceptValue(viewModel, t);
                return;
            case 4:
                MainActivity.invokeCreateCallback(viewModel, t);
                return;
            case 6:
                MainViewModel.handleQueryChange(viewModel, t);
                return;
            case 7:
                MainViewModel.handleComposeClick(viewModel, t);
                return;
            case 8:
                MainViewModel.handleHomeClick(viewModel, t);
                return;
            case 10:
                MainViewModel.handleDrawerItemClick(viewModel, t);
                return;
            case 16:
                MainViewModel.handleOptionsItem(viewModel, t);
                return;
            case 18:
                MainViewModel.handleConversationClick(viewModel, t);
                return;
            case 27:
                MainViewModel.handleConversationLongClick(viewModel, t);
                return;
            case 28:
                MainViewModel.handleSwipe(viewModel, t);
                return;
            // Any other kind, for example 1, 5 or 29, ends up in handleSnackbarAction.
            default:
                MainViewModel.handleSnackbarAction(viewModel, t);
        }
    }

    /**
     * Kinds 0 through 19 map the value through the matching MainActivity$navigationIntent$2
     * converter, one converter per kind. Kinds 20 through 23 and the default go to bindView or
     * MainViewModel mappers.
     */
    @Override
    public Object apply(Object t) {
        switch (kind) {
            case 0:
                return MainActivity$navigationIntent$2.toInboxItem(viewModel, t);
            case 1:
                return MainActivity$navigationIntent$2.toArchivedItem(viewModel, t);
            case 2:
                return MainActivity$navigationIntent$2.toScheduledItem(viewModel, t);
            case 3:
                return MainActivity$navigationIntent$2.toBlockedItem(viewModel, t);
            case 4:
                return MainActivity$navigationIntent$2.toBackupItem(viewModel, t);
            case 5:
                return MainActivity$navigationIntent$2.toSettingsItem(viewModel, t);
            case 6:
                return MainActivity$navigationIntent$2.toThemesItem(viewModel, t);
            case 7:
                return MainActivity$navigationIntent$2.toLanguageItem(viewModel, t);
            case 8:
                return MainActivity$navigationIntent$2.toPrivacyItem(viewModel, t);
            case 9:
                return MainActivity$navigationIntent$2.toRateItem(viewModel, t);
            case 10:
                return MainActivity$navigationIntent$2.toShareItem(viewModel, t);
            case 11:
                return MainActivity$navigationIntent$2.toFeedbackItem(viewModel, t);
            case 12:
                return MainActivity$navigationIntent$2.toHelpItem(viewModel, t);
            case 13:
                return MainActivity$navigationIntent$2.toAboutItem(viewModel, t);
            case 14:
                return MainActivity$navigationIntent$2.toPremiumItem(viewModel, t);
            case 15:
                return MainActivity$navigationIntent$2.toStarredItem(viewModel, t);
            case 16:
                return MainActivity$navigationIntent$2.toSpamItem(viewModel, t);
            case 17:
                return MainActivity$navigationIntent$2.toPrivateItem(viewModel, t);
            case 18:
                return MainActivity$navigationIntent$2.toTrashItem(viewModel, t);
            case 19:
                return MainActivity$navigationIntent$2.toUnreadItem(viewModel, t);
            case 20:
                return MainViewModel$bindView$6.mapToBoolean(viewModel, t);
            case 21:
                return MainViewModel.mapSelectionCount(viewModel, t);
            case 22:
                return MainViewModel.mapSearchResults(viewModel, t);
            case 23:
                return MainViewModel.mapConversationState(viewModel, t);
            // Reached by kind 24 and above, and by negative kinds.
            default:
                return MainViewModel.mapSwipeAction(viewModel, t);
        }
    }

    /**
     * Ignores kind entirely, so any instance used as an OnSuccessListener calls
     * invokeUpdateCallback whatever number it was built with.
     */
    @Override
    public void onSuccess(Object result) {
        MainActivity.invokeUpdateCallback(viewModel, result);
    }

    /**
     * Returns whatever the chosen check reports. Kinds 1 and 3 use the MainViewModel$bindView$6
     * helpers and the rest use MainViewModel.
     */
    @Override
    public boolean test(Object t) {
        switch (kind) {
            case 1:
                return MainViewModel$bindView$6.filterPredicate(viewModel, t);
            case 3:
                return MainViewModel$bindView$6.filterResumed(viewModel, t);
            case 9:
                return MainViewModel.isQueryBlank(viewModel, t);
            case 11:
                return MainViewModel.isSearchActive(viewModel, t);
            case 12:
                return MainViewModel.isInboxShown(viewModel, t);
            case 13:
                return MainViewModel.isArchiveShown(viewModel, t);
            case 14:
                return MainViewModel.isSelectionMode(viewModel, t);
            case 15:
                return MainViewModel.hasSelectedItems(viewModel, t);
            case 17:
                return MainViewModel.isDrawerOpen(viewModel, t);
            case 19:
                return MainViewModel.isSyncRunning(viewModel, t);
            case 20:
                return MainViewModel.hasSmsPermission(viewModel, t);
            case 21:
                return MainViewModel.isDefaultSmsApp(viewModel, t);
            case 22:
                return MainViewModel.isNotDefaultSmsApp(viewModel, t);
            case 23:
                return MainViewModel.isActionAllowed(viewModel, t);
            case 24:
                return MainViewModel.isAdAllowed(viewModel, t);
            case 25:
                return MainViewModel.isUpdateReady(viewModel, t);
            // Catches kind 26 and any other unlisted value, such as 0, 2 or 10, which therefore
            // all run isSwipeAllowed.
            default:
                return MainViewModel.isSwipeAllowed(viewModel, t);
        }
    }
}
