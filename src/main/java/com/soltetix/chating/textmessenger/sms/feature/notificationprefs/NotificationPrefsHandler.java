/*
 * Forwards RxJava values from several screens to static handlers. Kinds 0 to 2 target
 * NotificationPrefsViewModel, 3 and 4 target ScheduledViewModel, 5 targets SettingsController, and
 * the rest target SettingsPresenter. accept switches on kind while test ignores it, so an
 * instance's number only matters when it is used as a Consumer. Each handler gets the stored
 * target and the emitted value.
 */
package com.soltetix.chating.textmessenger.sms.feature.notificationprefs;

import a8.b_2;

import com.soltetix.chating.textmessenger.sms.feature.scheduled.ScheduledViewModel;
import com.soltetix.chating.textmessenger.sms.feature.settings.SettingsController;
import com.soltetix.chating.textmessenger.sms.feature.settings.SettingsPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

// Shared consumer; kind selects which screen's lambda body runs.
public final class NotificationPrefsHandler implements Consumer, Predicate {
    /**
     * Chosen once at construction; only accept reads it.
     */
    public final int kind;
    /**
     * Passed as the first argument to every handler, whichever class that handler belongs to.
     */
    public final b_2 target;

    public NotificationPrefsHandler(int kind, b_2 target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 6 through 28 each map to exactly one SettingsPresenter handler, apart from the gap at
     * 11.
     */
    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                NotificationPrefsViewModel.handlePreferenceClick(target, value);
                return;
            case 1:
                NotificationPrefsViewModel.handlePreviewModeSelected(target, value);
                return;
            case 2:
                NotificationPrefsViewModel.handleRingtoneSelected(target, value);
                return;
            case 3:
                ScheduledViewModel.handleMessageClick(target, value);
                return;
            case 4:
                ScheduledViewModel.handleComposeClick(target, value);
                return;
            case 5:
                SettingsController.handleThemeSelected(target, value);
                return;
            case 6:
                SettingsPresenter.handleThemeChange(target, value);
                return;
            case 7:
                SettingsPresenter.handleNightModeChange(target, value);
                return;
            case 8:
                SettingsPresenter.handleNightStartChange(target, value);
                return;
            case 9:
                SettingsPresenter.handleNightEndChange(target, value);
                return;
            case 10:
                SettingsPresenter.handleDarkThemeChange(target, value);
                return;
            // Kind 11 has no branch of its own, so like any unlisted value it reaches the default
            // and runs handleBackupClick.
            case 12:
                SettingsPresenter.handleEmojiChange(target, value);
                return;
            case 13:
                SettingsPresenter.handleDeliveryReportChange(target, value);
                return;
            case 14:
                SettingsPresenter.handleSignatureChange(target, value);
                return;
            case 15:
                SettingsPresenter.handleTextSizeChange(target, value);
                return;
            case 16:
                SettingsPresenter.handleFontChange(target, value);
                return;
            case 17:
                SettingsPresenter.handleSplitMessageChange(target, value);
                return;
            case 18:
                SettingsPresenter.handleUnicodeChange(target, value);
                return;
            case 19:
                SettingsPresenter.handleMobileDataChange(target, value);
                return;
            case 20:
                SettingsPresenter.handleAutoDeleteChange(target, value);
                return;
            case 21:
                SettingsPresenter.handleGroupMessageChange(target, value);
                return;
            case 22:
                SettingsPresenter.handleMmsSizeChange(target, value);
                return;
            case 23:
                SettingsPresenter.handleSyncProgress(target, value);
                return;
            case 24:
                SettingsPresenter.handleSendDelayChange(target, value);
                return;
            case 25:
                SettingsPresenter.handleSwipeRightChange(target, value);
                return;
            case 26:
                SettingsPresenter.handleSwipeLeftChange(target, value);
                return;
            case 27:
                SettingsPresenter.handleLanguageChange(target, value);
                return;
            case 28:
                SettingsPresenter.handleNotificationChange(target, value);
                return;
            // Catches kind 11, kinds 29 and above, and negative kinds.
            default:
                SettingsPresenter.handleBackupClick(target, value);
        }
    }

    /**
     * Ignores kind, so every instance used as a Predicate runs isSyncIdle regardless of its
     * number.
     */
    @Override
    public final boolean test(Object value) {
        return SettingsPresenter.isSyncIdle(target, value);
    }
}
