/*
 * Serves as a consent-update listener, an RxJava Action and Predicate, and a realm callback. It
 * stores two untyped arguments whose real types depend on the method invoked and, for c, on kind.
 * Each method casts first and second to the types its target expects, so a mismatched pairing
 * fails with ClassCastException only when the callback fires.
 */
package com.soltetix.chating.textmessenger.sms.feature.main;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.soltetix.chating.textmessenger.sms.model.Conversation;
import com.soltetix.chating.textmessenger.sms.model.Message;
import com.soltetix.chating.textmessenger.sms.model.ScheduledMessage;
import com.soltetix.chating.textmessenger.sms.repository.BlockingRepositoryImpl;
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepositoryImpl;
import com.soltetix.chating.textmessenger.sms.repository.ScheduledMessageRepositoryImpl;

import io.reactivex.functions.Action;
import io.reactivex.functions.Predicate;
import io.realm.E_2;
import io.realm.F_2;
import io.realm.j0_2;

import observer.ConversationObserver;

// Shared callback object; kind selects the realm callback to run.
public final class MultiDispatchListener
        implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
                   Action,
                   E_2,
                   Predicate {

    public final int kind;
    /**
     * Both arguments are held as Object and cast at use. For example, run needs a Context and a
     * ConversationObserver, while test needs a Comparator and the comparison bound.
     */
    public final Object first;
    public final Object second;

    public MultiDispatchListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Ignores kind and hands the consent information and the activity to showPrivacyOptions.
     */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        MainActivity.showPrivacyOptions(
                (ConsentInformation) first, (MainActivity) second);
    }

    /**
     * Ignores kind and unregisters the observer held in second from the content resolver of the
     * context held in first.
     */
    @Override
    public final void run() {
        Context context = (Context) first;
        ConversationObserver observer = (ConversationObserver) second;
        context.getContentResolver().unregisterContentObserver(observer);
    }

    /**
     * Passes when the comparator ranks value at or above second. A compare result of 0, meaning an
     * equal value, also passes.
     */
    @Override
    public final boolean test(Object value) {
        return ((java.util.Comparator) first).compare(value, second) >= 0;
    }

    /**
     * Kinds 2 through 5 each pick one repository update. Any other kind, such as 0 or 6, saves a
     * scheduled message.
     */
    @Override
    public final void c(F_2 f) {
        switch (kind) {
            case 2:
                BlockingRepositoryImpl.updateBlockedThreads(
                        (F_2) first, (long[]) second, f);
                return;
            case 3:
                ConversationRepositoryImpl.updateConversationLastMessage(
                        (Conversation) first, (Message) second, f);
                return;
            case 4:
                ConversationRepositoryImpl.replaceConversationList(
                        (j0_2) first, (j0_2) second, f);
                return;
            case 5:
                ConversationRepositoryImpl.setConversationName(
                        (Conversation) first, (String) second, f);
                return;
            default:
                ScheduledMessageRepositoryImpl.saveScheduledMessage(
                        (F_2) first, (ScheduledMessage) second, f);
                return;
        }
    }
}
