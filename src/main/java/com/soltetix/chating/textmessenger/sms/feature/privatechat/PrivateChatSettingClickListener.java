/*
 * Forwards clicks from the private chat settings screen to one of six static handlers on
 * PrivateChatSettingActivity. The handler is picked by a case number fixed at construction. Each
 * instance is tied to one number, so reaching several handlers takes one instance per handler.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import android.view.View;

// Routes a click to one of the activity's handlers, chosen by caseId.
public final class PrivateChatSettingClickListener implements View.OnClickListener {
  public final int caseId;

  public final PrivateChatSettingActivity activity;

  public PrivateChatSettingClickListener(PrivateChatSettingActivity privateChatSettingActivity, int caseId) {
    this.caseId = caseId;
    this.activity = privateChatSettingActivity;
  }

  @Override
  public final void onClick(View view) {
    int i = this.caseId;
    PrivateChatSettingActivity privateChatSettingActivity = this.activity;
    // Values 0 to 4 are matched. 5 and any other value, negative or larger, go to onClickFallback.
    switch (i) {
      case 0:
        PrivateChatSettingActivity.onClickLambda0(privateChatSettingActivity, view);
        return;
      case 1:
        PrivateChatSettingActivity.onClickLambda1(privateChatSettingActivity, view);
        return;
      case 2:
        PrivateChatSettingActivity.onClickLambda2(privateChatSettingActivity, view);
        return;
      case 3:
        PrivateChatSettingActivity.onClickLambda3(privateChatSettingActivity, view);
        return;
      case 4:
        PrivateChatSettingActivity.onClickLambda4(privateChatSettingActivity, view);
        return;
      default:
        PrivateChatSettingActivity.onClickFallback(privateChatSettingActivity, view);
        return;
    }
  }
}
