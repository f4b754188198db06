/*
 * Serves as both an RxJava Consumer and an RxJava Predicate, routing each call to a static
 * ComposeBookmarkViewModel method chosen by the integer kind, along with the stored Function1 and
 * the emitted value. accept has cases for kinds 0, 2, 4, 7 to 12, 16 to 18 and 20, and test has
 * cases for kinds 1, 3, 5, 6, 13 to 15 and 19. A kind matches a case in at most one of the two
 * methods. Any kind without a case, such as 21 or a negative number, goes to acceptDefault or
 * testDefault instead of failing.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark;

import functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public final class ComposeBookmarkCallback implements Consumer, Predicate {
    // Selects which view-model handler this callback forwards to.
    public final int kind;

    /**
     * Passed unchanged as the first argument to every handler, so the handler decides how the
     * function is applied to the value.
     */
    public final Function1 target;

    /**
     * The kind is fixed at construction, so one instance always routes to the same pair of
     * handlers for its whole life.
     */
    public ComposeBookmarkCallback(int kind, Function1 function1) {
        this.kind = kind;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        // For example, kind 9 reaches acceptKind9(target, obj), while kind 1 has no case here and
        // lands in acceptDefault.
        switch (this.kind) {
            case 0:
                ComposeBookmarkViewModel.acceptKind0(this.target, obj);
                return;
            case 2:
                ComposeBookmarkViewModel.acceptKind2(this.target, obj);
                return;
            case 4:
                ComposeBookmarkViewModel.acceptKind4(this.target, obj);
                return;
            case 7:
                ComposeBookmarkViewModel.acceptKind7(this.target, obj);
                return;
            case 8:
                ComposeBookmarkViewModel.acceptKind8(this.target, obj);
                return;
            case 9:
                ComposeBookmarkViewModel.acceptKind9(this.target, obj);
                return;
            case 10:
                ComposeBookmarkViewModel.acceptKind10(this.target, obj);
                return;
            case 11:
                ComposeBookmarkViewModel.acceptKind11(this.target, obj);
                return;
            case 12:
                ComposeBookmarkViewModel.acceptKind12(this.target, obj);
                return;
            case 16:
                ComposeBookmarkViewModel.acceptKind16(this.target, obj);
                return;
            case 17:
                ComposeBookmarkViewModel.acceptKind17(this.target, obj);
                return;
            case 18:
                ComposeBookmarkViewModel.acceptKind18(this.target, obj);
                return;
            case 20:
                ComposeBookmarkViewModel.acceptKind20(this.target, obj);
                return;
            default:
                ComposeBookmarkViewModel.acceptDefault(this.target, obj);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Each case returns the handler's boolean as is. An unmatched kind, for example 0, leaves
        // the switch and is answered by testDefault.
        switch (this.kind) {
            case 1:
                return ComposeBookmarkViewModel.testKind1(this.target, obj);
            case 3:
                return ComposeBookmarkViewModel.testKind3(this.target, obj);
            case 5:
                return ComposeBookmarkViewModel.testKind5(this.target, obj);
            case 6:
                return ComposeBookmarkViewModel.testKind6(this.target, obj);
            case 13:
                return ComposeBookmarkViewModel.testKind13(this.target, obj);
            case 14:
                return ComposeBookmarkViewModel.testKind14(this.target, obj);
            case 15:
                return ComposeBookmarkViewModel.testKind15(this.target, obj);
            case 19:
                return ComposeBookmarkViewModel.testKind19(this.target, obj);
        }
        return ComposeBookmarkViewModel.testDefault(this.target, obj);
    }
}
