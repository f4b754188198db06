/*
 * Sends a view click to one of three static handlers on ConversationActivity. The handler is
 * picked by the case number fixed at construction, and it receives the stored activity and the
 * clicked view.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import android.view.View;

// Routes a click to one of the activity's handlers, chosen by caseId.
public final class ConversationClickListener implements View.OnClickListener {
  public final int caseId;

  public final ConversationActivity activity;

  public ConversationClickListener(ConversationActivity conversationActivity, int caseId) {
    this.caseId = caseId;
    this.activity = conversationActivity;
  }

  @Override
  public final void onClick(View view) {
    int i = this.caseId;
    ConversationActivity conversationActivity = this.activity;
    // Case 0 goes to navigation and case 1 to cancel. Any other value, negatives included, toggles
    // select-all.
    switch (i) {
      case 0:
        ConversationActivity.onNavigationClick(conversationActivity, view);
        return;
      case 1:
        ConversationActivity.onCancelClick(conversationActivity, view);
        return;
      default:
        ConversationActivity.toggleSelectAll(conversationActivity, view);
        return;
    }
  }
}
