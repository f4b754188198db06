/*
 * Dagger factory for SyncRepositoryImpl. The constructor and create() only store twelve providers.
 * Each get() call resolves every provider once and passes the results by position into a new
 * SyncRepositoryImpl. Because each call builds a separate repository, each has its own
 * syncProgress subject and its own @Synchronized lock, unless the binding is scoped so that one
 * instance is reused. Reordering either the fields or the get() arguments without matching the
 * repository's constructor can swap dependencies that share a type.
 */
package com.soltetix.chating.textmessenger.sms.repository;

import android.content.ContentResolver;
import app.data.MessageIdGenerator;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.AttachmentMapper;
import mapper.ContactMapper;
import mapper.ConversationMapper;
import mapper.MessageMapper;
import mapper.MmsMapper;
import mapper.RecipientMapper;
import mapper.ThreadMapper;
import util.PhoneNumberUtils;

public final class SyncRepositoryImpl_Factory implements Factory<SyncRepositoryImpl> {
    /**
     * Supplies the ContentResolver that syncMessage uses to query a single message URI.
     */
    private final Provider<ContentResolver> contentResolverProvider;
    /**
     * Supplies the ConversationRepository that refreshes threads after each sync and creates
     * missing ones.
     */
    private final Provider<ConversationRepository> conversationRepoProvider;
    private final Provider<ConversationMapper> conversationMapperProvider;
    private final Provider<MmsMapper> mmsMapperProvider;
    private final Provider<RecipientMapper> recipientMapperProvider;
    /**
     * Resolved and passed on every get(), though the repository's constructor does not keep the
     * ThreadMapper.
     */
    private final Provider<ThreadMapper> threadMapperProvider;
    private final Provider<MessageMapper> messageMapperProvider;
    private final Provider<AttachmentMapper> attachmentMapperProvider;
    private final Provider<ContactMapper> contactMapperProvider;
    /**
     * Supplies the id generator that gives synced SMS rows their ids.
     */
    private final Provider<MessageIdGenerator> messageIdsProvider;
    private final Provider<PhoneNumberUtils> phoneNumberUtilsProvider;
    /**
     * Resolved and passed on every get(); the repository's constructor does not keep the
     * RxSharedPreferences.
     */
    private final Provider<RxSharedPreferences> rxPrefsProvider;

    /**
     * Only stores the providers; no dependency is resolved at construction time.
     */
    public SyncRepositoryImpl_Factory(Provider<ContentResolver> contentResolverProvider, Provider<ConversationRepository> conversationRepoProvider, Provider<ConversationMapper> conversationMapperProvider, Provider<MmsMapper> mmsMapperProvider, Provider<RecipientMapper> recipientMapperProvider, Provider<ThreadMapper> threadMapperProvider, Provider<MessageMapper> messageMapperProvider, Provider<AttachmentMapper> attachmentMapperProvider, Provider<ContactMapper> contactMapperProvider, Provider<MessageIdGenerator> messageIdsProvider, Provider<PhoneNumberUtils> phoneNumberUtilsProvider, Provider<RxSharedPreferences> rxPrefsProvider) {
        this.contentResolverProvider = contentResolverProvider;
        this.conversationRepoProvider = conversationRepoProvider;
        this.conversationMapperProvider = conversationMapperProvider;
        this.mmsMapperProvider = mmsMapperProvider;
        this.recipientMapperProvider = recipientMapperProvider;
        this.threadMapperProvider = threadMapperProvider;
        this.messageMapperProvider = messageMapperProvider;
        this.attachmentMapperProvider = attachmentMapperProvider;
        this.contactMapperProvider = contactMapperProvider;
        this.messageIdsProvider = messageIdsProvider;
        this.phoneNumberUtilsProvider = phoneNumberUtilsProvider;
        this.rxPrefsProvider = rxPrefsProvider;
    }

    @Override
    public SyncRepositoryImpl get() {
        // The twelve values are resolved in constructor order, so any provider side effects happen
        // in that order on each call.
        return new SyncRepositoryImpl(contentResolverProvider.get(), conversationRepoProvider.get(), conversationMapperProvider.get(), mmsMapperProvider.get(), recipientMapperProvider.get(), threadMapperProvider.get(), messageMapperProvider.get(), attachmentMapperProvider.get(), contactMapperProvider.get(), messageIdsProvider.get(), phoneNumberUtilsProvider.get(), rxPrefsProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static SyncRepositoryImpl_Factory create(Provider<ContentResolver> contentResolverProvider, Provider<ConversationRepository> conversationRepoProvider, Provider<ConversationMapper> conversationMapperProvider, Provider<MmsMapper> mmsMapperProvider, Provider<RecipientMapper> recipientMapperProvider, Provider<ThreadMapper> threadMapperProvider, Provider<MessageMapper> messageMapperProvider, Provider<AttachmentMapper> attachmentMapperProvider, Provider<ContactMapper> contactMapperProvider, Provider<MessageIdGenerator> messageIdsProvider, Provider<PhoneNumberUtils> phoneNumberUtilsProvider, Provider<RxSharedPreferences> rxPrefsProvider) {
        return new SyncRepositoryImpl_Factory(contentResolverProvider, conversationRepoProvider, conversationMapperProvider, mmsMapperProvider, recipientMapperProvider, threadMapperProvider, messageMapperProvider, attachmentMapperProvider, contactMapperProvider, messageIdsProvider, phoneNumberUtilsProvider, rxPrefsProvider);
    }
}
