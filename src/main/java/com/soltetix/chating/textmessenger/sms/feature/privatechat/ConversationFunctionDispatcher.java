/*
 * Wraps one Kotlin function as an RxJava mapping Function. Each value is passed with that function
 * to a static view model helper picked by the case number set at construction, and the helper's
 * result is returned as is.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

// Routes Rx mapping calls to the view model handlers, chosen by caseId.
public final class ConversationFunctionDispatcher implements Function {
  public final int caseId;

  public final Function1 function;

  public ConversationFunctionDispatcher(int caseId, Function1 function) {
    this.caseId = caseId;
    this.function = function;
  }

  @Override
  public final Object apply(Object value) {
    int i = this.caseId;
    Function1 function = this.function;
    // Only 0 and 1 are matched, so any other case number uses the fallback helper.
    switch (i) {
      case 0:
        return ConversationViewModel$bindView$6.applyLambda0(function, value);
      case 1:
        return ConversationViewModel.applyLambda1(function, value);
      default:
        return ConversationViewModel.applyFallbackLambda(function, value);
    }
  }
}
