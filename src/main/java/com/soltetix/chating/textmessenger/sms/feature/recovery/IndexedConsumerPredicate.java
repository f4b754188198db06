/*
 * Adapts a Function1 to RxJava's Consumer and Predicate by passing each call to a static helper on
 * RecoveryViewModel or ComposeRecoveryViewModel, chosen by the index fixed at construction. One
 * instance serves both interfaces, but an index picks different helpers in accept and in test. For
 * example, index 2 reaches invokePredicate2 from test, yet from accept it falls to
 * RecoveryViewModel.invokeConsumer. The index therefore has to suit the one role in which the
 * instance is registered.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

// Routes an Rx consumer or predicate call to the view model callback selected by index.
public final class IndexedConsumerPredicate
        implements Consumer<Object>,
        Predicate<Object> {

    /**
     * Selects the helper. A value that a switch does not list goes to that switch's default branch
     * instead of failing.
     */
    public final int index;

    /**
     * Passed unchanged as the first argument to every helper, together with the item Rx delivers.
     */
    public final Function1 target;

    public IndexedConsumerPredicate(int interfaceIndex, Function1 function) {
        this.index = interfaceIndex;
        this.target = function;
    }

    @Override
    public final void accept(Object object) {
        // Consumer indexes 0, 1, 6, 9, 11, 12, 13, 15, 17, 18 and 20 go to
        // ComposeRecoveryViewModel. Indexes 21, 22 and 23 go to named RecoveryViewModel helpers.
        // Every other index, such as 3, runs RecoveryViewModel.invokeConsumer.
        switch (this.index) {
            default: {
                RecoveryViewModel.invokeConsumer(
                        this.target, object
                );
                return;
            }
            case 1: {
                ComposeRecoveryViewModel.invokeConsumer1(
                        this.target, object
                );
                return;
            }
            case 0: {
                ComposeRecoveryViewModel.invokeConsumer0(
                        this.target, object
                );
                return;
            }
            case 6: {
                ComposeRecoveryViewModel.invokeConsumer6(
                        this.target, object
                );
                return;
            }
            case 9: {
                ComposeRecoveryViewModel.invokeConsumer9(
                        this.target, object
                );
                return;
            }
            case 11: {
                ComposeRecoveryViewModel.invokeConsumer11(
                        this.target, object
                );
                return;
            }
            case 12: {
                ComposeRecoveryViewModel.invokeConsumer12(
                        this.target, object
                );
                return;
            }
            case 13: {
                ComposeRecoveryViewModel.invokeConsumer13(
                        this.target, object
                );
                return;
            }
            case 15: {
                ComposeRecoveryViewModel.invokeConsumer15(
                        this.target, object
                );
                return;
            }
            case 17: {
                ComposeRecoveryViewModel.invokeConsumer17(
                        this.target, object
                );
                return;
            }
            case 18: {
                ComposeRecoveryViewModel.invokeConsumer18(
                        this.target, object
                );
                return;
            }
            case 20: {
                ComposeRecoveryViewModel.invokeConsumer20(
                        this.target, object
                );
                return;
            }
            case 21: {
                RecoveryViewModel.invokeConsumer21(
                        this.target, object
                );
                return;
            }
            case 23: {
                RecoveryViewModel.invokeConsumer23(
                        this.target, object
                );
                return;
            }
            // Case 22 has no body, so control leaves the switch and reaches the invokeConsumer22
            // call below. Every other branch returns before that point.
            case 22:
        }
        RecoveryViewModel.invokeConsumer22(
                this.target, object
        );
    }

    @Override
    public final boolean test(Object object) {
        // Predicate indexes 2, 3, 4, 5, 7, 8, 10, 14, 16 and 19 go to ComposeRecoveryViewModel.
        // Any other index, such as 0, is answered by RecoveryViewModel.invokePredicate. The
        // boolean returned decides whether Rx lets the item through.
        switch (this.index) {
            default: {
                return RecoveryViewModel.invokePredicate(
                        this.target, object
                );
            }
            case 2: {
                return ComposeRecoveryViewModel.invokePredicate2(
                        this.target, object
                );
            }
            case 3: {
                return ComposeRecoveryViewModel.invokePredicate3(
                        this.target, object
                );
            }
            case 4: {
                return ComposeRecoveryViewModel.invokePredicate4(
                        this.target, object
                );
            }
            case 5: {
                return ComposeRecoveryViewModel.invokePredicate5(
                        this.target, object
                );
            }
            case 7: {
                return ComposeRecoveryViewModel.invokePredicate7(
                        this.target, object
                );
            }
            case 8: {
                return ComposeRecoveryViewModel.invokePredicate8(
                        this.target, object
                );
            }
            case 10: {
                return ComposeRecoveryViewModel.invokePredicate10(
                        this.target, object
                );
            }
            case 14: {
                return ComposeRecoveryViewModel.invokePredicate14(
                        this.target, object
                );
            }
            case 16: {
                return ComposeRecoveryViewModel.invokePredicate16(
                        this.target, object
                );
            }
            // Index 19 has no body, so it leaves the switch and is answered by invokePredicate19
            // below.
            case 19:
        }
        return ComposeRecoveryViewModel.invokePredicate19(
                this.target, object
        );
    }
}
