/*
 * Sends a view click to PrivateChatActivity, passing the activity and the clicked view. Case 0
 * calls goBack, and any other case number calls startConversation.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import android.view.View;

// Routes a click to one of the activity's handlers, chosen by caseId.
public final class PrivateChatClickListener implements View.OnClickListener {
  public final int caseId;

  public final PrivateChatActivity activity;

  public PrivateChatClickListener(PrivateChatActivity privateChatActivity, int caseId) {
    this.caseId = caseId;
    this.activity = privateChatActivity;
  }

  @Override
  public final void onClick(View view) {
    int i = this.caseId;
    PrivateChatActivity privateChatActivity = this.activity;
    // Only 0 is matched, so 1, a negative or any other value starts a conversation.
    switch (i) {
      case 0:
        PrivateChatActivity.goBack(privateChatActivity, view);
        return;
      default:
        PrivateChatActivity.startConversation(privateChatActivity, view);
        return;
    }
  }
}
