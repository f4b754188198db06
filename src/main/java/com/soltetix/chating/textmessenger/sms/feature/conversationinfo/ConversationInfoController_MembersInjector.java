/*
 * Static setters, one per injected field of ConversationInfoController, each storing its argument
 * unchanged with no null check. The fields are lateinit, so reading one before its setter has run
 * throws.
 */
package com.soltetix.chating.textmessenger.sms.feature.conversationinfo;

import app.navigation.Navigator;
import com.soltetix.chating.textmessenger.sms.feature.blocking.BlockingDialog;

/**
 * Sets the injected fields of a ConversationInfoController;
 * ConversationInfoThemePickerSubcomponent calls these with the values the application graph builds.
 */
public final class ConversationInfoController_MembersInjector {
    public static void injectPresenter(ConversationInfoController instance, ConversationInfoPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectBlockingDialog(ConversationInfoController instance, BlockingDialog blockingDialog) {
        instance.blockingDialog = blockingDialog;
    }

    public static void injectNavigator(ConversationInfoController instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The adapter set here is the one whose subjects the controller's click streams read lazily.
     */
    public static void injectAdapter(ConversationInfoController instance, ConversationInfoAdapter adapter) {
        instance.adapter = adapter;
    }
}
