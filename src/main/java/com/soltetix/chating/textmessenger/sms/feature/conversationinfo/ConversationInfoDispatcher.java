/*
 * Routes values from RxJava streams to static handlers in the conversation-info presenter, the
 * swipe-callback class and the gallery and notification-preference view models, so one class can
 * serve as any of those callbacks. The integer kind chosen at construction decides, on every call,
 * which handler receives the stored target and the emitted value. accept serves the Consumer side
 * and test serves the Predicate side; both read the same two final fields, so one instance behaves
 * the same for its whole life. A kind only has meaning for the side whose switch lists it.
 */
package com.soltetix.chating.textmessenger.sms.feature.conversationinfo;

import com.soltetix.chating.textmessenger.sms.feature.conversations.ConversationItemTouchCallback;
import com.soltetix.chating.textmessenger.sms.feature.gallery.GalleryViewModel;
import com.soltetix.chating.textmessenger.sms.feature.notificationprefs.NotificationPrefsViewModel;

import a8.b_2;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

/**
 * Shared Consumer/Predicate whose {@code kind} selects the handler that receives the value.
 */
public final class ConversationInfoDispatcher implements Consumer, Predicate {
    /**
     * Fixed at construction and read on every accept and test call. accept lists 0 to 12, 15 and
     * 18 to 28, and sends any other value to its default branch; test lists 13, 14 and 16, and
     * sends any other value to isMediaPart.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever handler the kind selects.
     */
    public final b_2 target;

    public ConversationInfoDispatcher(int kind, b_2 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        b_2 target = this.target;
        // Kinds 0 to 8 go to the conversation-info presenter, 9 to the swipe-settings handler, 10
        // to 12 plus 15 and 18 to the gallery view model, and 19 to 28 to the
        // notification-preference view model.
        switch (kind) {
            case 0:
                ConversationInfoPresenter.handleRecipients(target, obj);
                return;
            case 1:
                ConversationInfoPresenter.handleConversation(target, obj);
                return;
            case 2:
                ConversationInfoPresenter.handleMedia(target, obj);
                return;
            case 3:
                ConversationInfoPresenter.handleNameUpdate(target, obj);
                return;
            case 4:
                ConversationInfoPresenter.handleNotificationsClick(target, obj);
                return;
            case 5:
                ConversationInfoPresenter.handleArchiveClick(target, obj);
                return;
            case 6:
                ConversationInfoPresenter.handleBlockClick(target, obj);
                return;
            case 7:
                ConversationInfoPresenter.handleDeleteClick(target, obj);
                return;
            case 8:
                ConversationInfoPresenter.handleThemeClick(target, obj);
                return;
            case 9:
                ConversationItemTouchCallback.handleSwipeSettings(target, obj);
                return;
            case 10:
                GalleryViewModel.handleConversation(target, obj);
                return;
            case 11:
                GalleryViewModel.handleParts(target, obj);
                return;
            case 12:
                GalleryViewModel.handlePageSelected(target, obj);
                return;
            case 15:
                GalleryViewModel.handleSave(target, obj);
                return;
            case 18:
                GalleryViewModel.handleShare(target, obj);
                return;
            case 19:
                NotificationPrefsViewModel.handleConversation(target, obj);
                return;
            case 20:
                NotificationPrefsViewModel.handleNotificationsEnabled(target, obj);
                return;
            case 21:
                NotificationPrefsViewModel.handlePreviewMode(target, obj);
                return;
            case 22:
                NotificationPrefsViewModel.handleWakeScreen(target, obj);
                return;
            case 23:
                NotificationPrefsViewModel.handleSilentNotContact(target, obj);
                return;
            case 24:
                NotificationPrefsViewModel.handleVibration(target, obj);
                return;
            case 25:
                NotificationPrefsViewModel.handleRingtone(target, obj);
                return;
            case 26:
                NotificationPrefsViewModel.handleQuickReply(target, obj);
                return;
            case 27:
                NotificationPrefsViewModel.handleQuickReplyTapDismiss(target, obj);
                return;
            case 28:
                NotificationPrefsViewModel.handleActionSelected(target, obj);
                return;
            // Any kind not listed above ends here, including 13, 14, 16, 17 and any negative or
            // larger value. For example, kind 29 calls handlePreviewSelected.
            default:
                NotificationPrefsViewModel.handlePreviewSelected(target, obj);
                return;
        }
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        int kind = this.kind;
        b_2 target = this.target;
        // The nested checks act as a four-way choice: 13 goes to isSaveOption, 14 to isShareOption
        // and 16 to isForwardOption. Any other kind, for example 17 or 0, returns isMediaPart's
        // result.
        if (kind != 13) {
            if (kind != 14) {
                if (kind != 16) {
                    return GalleryViewModel.isMediaPart(target, obj);
                }
                return GalleryViewModel.isForwardOption(target, obj);
            }
            return GalleryViewModel.isShareOption(target, obj);
        }
        return GalleryViewModel.isSaveOption(target, obj);
    }
}
