/*
 * Wraps one Kotlin function as an RxJava Consumer, Function or Predicate for the quick reply view
 * model. A static helper is chosen by a case number fixed at construction. accept, apply and test
 * each switch on that number and pass the function and the incoming value through. The three
 * methods keep separate case tables over the same numbers: 2, for example, is an accept case and
 * an apply case, and falls to test's default. The helper that runs thus depends on which role the
 * instance is subscribed in.
 */
package com.soltetix.chating.textmessenger.sms.feature.qkreply;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

// Routes Rx callbacks to the view model handlers, chosen by caseId.
public final class QkReplyRxDispatcher implements Predicate, Consumer, Function {
  /**
   * Matched ranges differ by method. apply matches 0 to 11, test matches ten values up to 24, and
   * accept matches sixteen values up to 26. Anything else goes to that method's fallback.
   */
  public final int caseId;

  public final Function1 function;

  public QkReplyRxDispatcher(int caseId, Function1 function) {
    this.caseId = caseId;
    this.function = function;
  }

  @Override
  public void accept(Object value) {
    int i = this.caseId;
    Function1 function = this.function;
    // Unlisted numbers such as 0, 1, 3 or 25 reach acceptFallbackLambda.
    switch (i) {
      case 2:
        QkReplyViewModel.acceptLambda2(function, value);
        return;
      case 4:
        QkReplyViewModel.acceptLambda4(function, value);
        return;
      case 5:
        QkReplyViewModel.acceptLambda5(function, value);
        return;
      case 7:
        QkReplyViewModel.acceptLambda7(function, value);
        return;
      case 9:
        QkReplyViewModel.acceptLambda9(function, value);
        return;
      case 10:
        QkReplyViewModel.acceptLambda10(function, value);
        return;
      case 11:
        QkReplyViewModel.acceptLambda11(function, value);
        return;
      case 12:
        QkReplyViewModel.acceptLambda12(function, value);
        return;
      case 13:
        QkReplyViewModel.acceptLambda13(function, value);
        return;
      case 14:
        QkReplyViewModel.acceptLambda14(function, value);
        return;
      case 16:
        QkReplyViewModel.acceptLambda16(function, value);
        return;
      case 17:
        QkReplyViewModel.acceptLambda17(function, value);
        return;
      case 19:
        QkReplyViewModel.acceptLambda19(function, value);
        return;
      case 20:
        QkReplyViewModel.acceptLambda20(function, value);
        return;
      case 22:
        QkReplyViewModel.acceptLambda22(function, value);
        return;
      case 26:
        QkReplyViewModel.acceptLambda26(function, value);
        return;
      default:
        QkReplyViewModel.acceptFallbackLambda(function, value);
        return;
    }
  }

  @Override
  public Object apply(Object value) {
    int i = this.caseId;
    Function1 function = this.function;
    // Every number from 0 to 11 has its own helper, so only 12 and above, or negatives, take
    // applyFallbackLambda.
    switch (i) {
      case 0:
        return QkReplyViewModel.applyLambda0(function, value);
      case 1:
        return QkReplyViewModel.applyLambda1(function, value);
      case 2:
        return QkReplyViewModel.applyLambda2(function, value);
      case 3:
        return QkReplyViewModel.applyLambda3(function, value);
      case 4:
        return QkReplyViewModel.applyLambda4(function, value);
      case 5:
        return QkReplyViewModel.applyLambda5(function, value);
      case 6:
        return QkReplyViewModel.applyLambda6(function, value);
      case 7:
        return QkReplyViewModel.applyLambda7(function, value);
      case 8:
        return QkReplyViewModel.applyLambda8(function, value);
      case 9:
        return QkReplyViewModel.applyLambda9(function, value);
      case 10:
        return QkReplyViewModel.applyLambda10(function, value);
      case 11:
        return QkReplyViewModel.applyLambda11(function, value);
      default:
        return QkReplyViewModel.applyFallbackLambda(function, value);
    }
  }

  @Override
  public boolean test(Object value) {
    int i = this.caseId;
    Function1 function = this.function;
    // Cases 0 and 1 use helpers on QkReplyViewModel$conversation$2, and the other listed cases use
    // QkReplyViewModel. An unlisted number such as 2 or 25 goes to testFallbackLambda.
    switch (i) {
      case 0:
        return QkReplyViewModel$conversation$2.testLambda0(function, value);
      case 1:
        return QkReplyViewModel$conversation$2.testLambda1(function, value);
      case 3:
        return QkReplyViewModel.testLambda3(function, value);
      case 6:
        return QkReplyViewModel.testLambda6(function, value);
      case 8:
        return QkReplyViewModel.testLambda8(function, value);
      case 15:
        return QkReplyViewModel.testLambda15(function, value);
      case 18:
        return QkReplyViewModel.testLambda18(function, value);
      case 21:
        return QkReplyViewModel.testLambda21(function, value);
      case 23:
        return QkReplyViewModel.testLambda23(function, value);
      case 24:
        return QkReplyViewModel.testLambda24(function, value);
      default:
        return QkReplyViewModel.testFallbackLambda(function, value);
    }
  }
}
