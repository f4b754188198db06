/*
 * Provides static setters, one per injected field of BlockThreadReceiver, each assigning the given
 * value directly. Kotlin exposes lateinit properties as public Java fields, which is what lets
 * this Java class write them. Every field must be set before it is read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.soltetix.chating.textmessenger.sms.receiver;

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository;
import helpers.ContactsHelper;
import interactor.MarkBlockedUseCase;
import util.Preferences;

/**
 * Sets the injected fields of a BlockThreadReceiver;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class BlockThreadReceiver_MembersInjector {
    public static void injectBlockingClient(BlockThreadReceiver instance, ContactsHelper blockingClient) {
        instance.blockingClient = blockingClient;
    }

    public static void injectConversationRepo(BlockThreadReceiver instance, ConversationRepository conversationRepo) {
        instance.conversationRepo = conversationRepo;
    }

    public static void injectMarkBlocked(BlockThreadReceiver instance, MarkBlockedUseCase markBlocked) {
        instance.markBlocked = markBlocked;
    }

    public static void injectPrefs(BlockThreadReceiver instance, Preferences prefs) {
        instance.prefs = prefs;
    }
}
