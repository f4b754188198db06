/*
 * Click listener that hands a tap on a conversation row to one of three adapters' OTP
 * clipboard-copy methods. Each call receives the stored layout and name and the clicked view.
 */
package com.soltetix.chating.textmessenger.sms.feature.conversations;

import android.view.View;
import android.widget.LinearLayout;

import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateConversationsAdapter;

public final class ConversationClickListener implements View.OnClickListener {
    public final int kind;
    public final LinearLayout layout;
    public final String name;

    /**
     * The kind comes last in the argument list, although it is the first field assigned.
     */
    public ConversationClickListener(LinearLayout layout, String name, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.name = name;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        String name = this.name;
        LinearLayout layout = this.layout;
        // Kind 0 selects ConversationsAdapter and 1 selects OfferConversationAdapter. Every other
        // value, such as 2 or -1, goes to PrivateConversationsAdapter.
        switch (kind) {
            case 0:
                ConversationsAdapter.copyOtpToClipboard(layout, name, view);
                return;
            case 1:
                OfferConversationAdapter.copyOtpToClipboard(layout, name, view);
                return;
            default:
                PrivateConversationsAdapter.copyOtpToClipboard(layout, name, view);
                return;
        }
    }
}
