/*
 * Acts as an RxJava Consumer or Predicate for the conversation and private chat view models. It
 * holds one target and a case number, both fixed at construction. accept and test each switch on
 * that number and pass the target and the incoming value to a static helper. The numbers matched
 * by accept and by test do not overlap, so each number picks a helper for only one of the two
 * roles. The target must be a Function1 in every case except accept's default, which casts it to
 * ConversationViewModel.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

// Routes Rx callbacks to the view model handlers, chosen by caseId.
public final class ConversationRxDispatcher implements Predicate, Consumer {
  public final int caseId;

  /**
   * Typed as Object because accept's default case needs a ConversationViewModel, while every other
   * case needs a Function1.
   */
  public final Object target;

  public ConversationRxDispatcher(Object target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }

  @Override
  public final void accept(Object value) {
    int i = this.caseId;
    Object target = this.target;
    // Cases 16, 18, 20 and 21 go to PrivateChatViewModel, and the other listed cases go to
    // ConversationViewModel or its bindView helper. An unlisted number such as 0 or 2 reaches the
    // default, which needs a ConversationViewModel target or the cast throws ClassCastException.
    switch (i) {
      case 1:
        ConversationViewModel$bindView$6.acceptLambda1((Function1) target, value);
        return;
      case 3:
        ConversationViewModel.acceptLambda3((Function1) target, value);
        return;
      case 4:
        ConversationViewModel.acceptLambda4((Function1) target, value);
        return;
      case 5:
        ConversationViewModel.acceptLambda5((Function1) target, value);
        return;
      case 7:
        ConversationViewModel.acceptLambda7((Function1) target, value);
        return;
      case 8:
        ConversationViewModel.acceptLambda8((Function1) target, value);
        return;
      case 9:
        ConversationViewModel.acceptLambda9((Function1) target, value);
        return;
      case 11:
        ConversationViewModel.acceptLambda11((Function1) target, value);
        return;
      case 12:
        ConversationViewModel.acceptLambda12((Function1) target, value);
        return;
      case 14:
        ConversationViewModel.acceptLambda14((Function1) target, value);
        return;
      case 15:
        ConversationViewModel.acceptLambda15((Function1) target, value);
        return;
      case 16:
        PrivateChatViewModel.acceptSelection((Function1) target, value);
        return;
      case 18:
        PrivateChatViewModel.acceptUnPrivateStateReset((Function1) target, value);
        return;
      case 20:
        PrivateChatViewModel.acceptDeleteResult((Function1) target, value);
        return;
      case 21:
        PrivateChatViewModel.consumeDeleteStateReset((Function1) target, value);
        return;
      default:
        ConversationViewModel.acceptFallback((ConversationViewModel) target, value);
        return;
    }
  }

  @Override
  public final boolean test(Object value) {
    int i = this.caseId;
    // The cast runs before the switch, so every call to test needs a Function1 target whatever the
    // case number.
    Function1 function = (Function1) this.target;
    switch (i) {
      case 0:
        return ConversationViewModel$bindView$6.testLambda0(function, value);
      case 2:
        return ConversationViewModel$bindView$6.testLambda2(function, value);
      case 6:
        return ConversationViewModel.testLambda6(function, value);
      case 10:
        return ConversationViewModel.testLambda10(function, value);
      case 13:
        return ConversationViewModel.testLambda13(function, value);
      case 17:
        return PrivateChatViewModel.testUnPrivateOption(function, value);
      // Any unlisted number, such as 19 or 1, falls to the delete-option check.
      default:
        return PrivateChatViewModel.testDeleteOption(function, value);
    }
  }
}
