/*
 * Adapts a Function1 to three RxJava interfaces, Consumer, Function and Predicate. Each call is
 * passed, with the stored target and the emitted item, to a static helper picked by the index.
 * Most helpers are on ComposeRecoveryViewModel; a few are on ComposeRecoveryActivity or
 * ComposeRecoveryViewModel$selectedConversation$6. accept, apply and test each keep their own
 * index table, so one index selects unrelated helpers in each. For instance, index 3 maps through
 * invokeMapper3 in apply and filters through invokeFilter3 in test, but only reaches the default
 * invokeAction in accept. The index therefore has to match the role in which the instance is
 * registered.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery;

import functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

// Routes an Rx predicate, consumer or mapping call to the callback selected by index.
public final class IndexedFunctionDispatcher
        implements Predicate<Object>,
        Consumer<Object>,
        Function<Object, Object> {

    /**
     * Fixed at construction. An index missing from a method's switch goes to that method's default
     * helper.
     */
    public final int index;

    /**
     * Passed unchanged as the first argument to every helper, along with the item.
     */
    public final Function1 target;

    public IndexedFunctionDispatcher(int interfaceIndex, Function1 function) {
        this.index = interfaceIndex;
        this.target = function;
    }

    /**
     * Returns nothing, so the chosen helper runs only for its effects on each emitted item.
     */
    @Override
    public void accept(Object object) {
        // accept sends 1 and 2 to ComposeRecoveryActivity. It sends 4, 7 through 12, 16, 17, 18,
        // 20, 22, 25 and 27 to ComposeRecoveryViewModel. An unlisted index, such as 0 or 3, runs
        // invokeAction, and each listed case returns right after its call.
        switch (this.index) {
            default: {
                ComposeRecoveryViewModel.invokeAction(
                        this.target, object
                );
                return;
            }
            case 1: {
                ComposeRecoveryActivity.invokeAction1(
                        this.target, object
                );
                return;
            }
            case 2: {
                ComposeRecoveryActivity.invokeAction2(
                        this.target, object
                );
                return;
            }
            case 4: {
                ComposeRecoveryViewModel.invokeAction4(
                        this.target, object
                );
                return;
            }
            case 7: {
                ComposeRecoveryViewModel.invokeAction7(
                        this.target, object
                );
                return;
            }
            case 8: {
                ComposeRecoveryViewModel.invokeAction8(
                        this.target, object
                );
                return;
            }
            case 9: {
                ComposeRecoveryViewModel.invokeAction9(
                        this.target, object
                );
                return;
            }
            case 10: {
                ComposeRecoveryViewModel.invokeAction10(
                        this.target, object
                );
                return;
            }
            case 11: {
                ComposeRecoveryViewModel.invokeAction11(
                        this.target, object
                );
                return;
            }
            case 12: {
                ComposeRecoveryViewModel.invokeAction12(
                        this.target, object
                );
                return;
            }
            case 16: {
                ComposeRecoveryViewModel.invokeAction16(
                        this.target, object
                );
                return;
            }
            case 17: {
                ComposeRecoveryViewModel.invokeAction17(
                        this.target, object
                );
                return;
            }
            case 18: {
                ComposeRecoveryViewModel.invokeAction18(
                        this.target, object
                );
                return;
            }
            case 20: {
                ComposeRecoveryViewModel.invokeAction20(
                        this.target, object
                );
                return;
            }
            case 22: {
                ComposeRecoveryViewModel.invokeAction22(
                        this.target, object
                );
                return;
            }
            case 25: {
                ComposeRecoveryViewModel.invokeAction25(
                        this.target, object
                );
                return;
            }
            // Case 27 is empty, so it leaves the switch and is the only index that reaches
            // invokeAction27 below.
            case 27:
        }
        ComposeRecoveryViewModel.invokeAction27(
                this.target, object
        );
    }

    @Override
    public Object apply(Object object) {
        // apply sends 0 and 1 to the selectedConversation$6 helpers, 2 to ComposeRecoveryActivity,
        // and 3 through 15 to the matching ComposeRecoveryViewModel mapper. Anything else, such as
        // 16 or -1, uses invokeMapper. The helper's return value goes back to Rx as the mapped
        // value.
        switch (this.index) {
            default: {
                return ComposeRecoveryViewModel.invokeMapper(
                        this.target, object
                );
            }
            case 0: {
                return ComposeRecoveryViewModel$selectedConversation$6.invokeMapper0(
                        this.target, object
                );
            }
            case 1: {
                return ComposeRecoveryViewModel$selectedConversation$6.invokeMapper1(
                        this.target, object
                );
            }
            case 2: {
                return ComposeRecoveryActivity.invokeMapper2(
                        this.target, object
                );
            }
            case 3: {
                return ComposeRecoveryViewModel.invokeMapper3(
                        this.target, object
                );
            }
            case 4: {
                return ComposeRecoveryViewModel.invokeMapper4(
                        this.target, object
                );
            }
            case 5: {
                return ComposeRecoveryViewModel.invokeMapper5(
                        this.target, object
                );
            }
            case 6: {
                return ComposeRecoveryViewModel.invokeMapper6(
                        this.target, object
                );
            }
            case 7: {
                return ComposeRecoveryViewModel.invokeMapper7(
                        this.target, object
                );
            }
            case 8: {
                return ComposeRecoveryViewModel.invokeMapper8(
                        this.target, object
                );
            }
            case 9: {
                return ComposeRecoveryViewModel.invokeMapper9(
                        this.target, object
                );
            }
            case 10: {
                return ComposeRecoveryViewModel.invokeMapper10(
                        this.target, object
                );
            }
            case 11: {
                return ComposeRecoveryViewModel.invokeMapper11(
                        this.target, object
                );
            }
            case 12: {
                return ComposeRecoveryViewModel.invokeMapper12(
                        this.target, object
                );
            }
            case 13: {
                return ComposeRecoveryViewModel.invokeMapper13(
                        this.target, object
                );
            }
            case 14: {
                return ComposeRecoveryViewModel.invokeMapper14(
                        this.target, object
                );
            }
            // Index 15 falls out of its empty case to invokeMapper15, the last mapper in the run
            // from 0 to 15.
            case 15:
        }
        return ComposeRecoveryViewModel.invokeMapper15(
                this.target, object
        );
    }

    /**
     * Rx calls this for each item when the instance is used as a Predicate.
     */
    @Override
    public boolean test(Object object) {
        // test sends 0 to the selectedConversation$6 filter. It sends 3, 5, 6, 13, 14, 15, 19, 21,
        // 23, 24 and 26 to ComposeRecoveryViewModel filters, and other indexes, such as 1 or 2,
        // use invokeFilter. A false result makes Rx drop the item.
        switch (this.index) {
            default: {
                return ComposeRecoveryViewModel.invokeFilter(
                        this.target, object
                );
            }
            case 0: {
                return ComposeRecoveryViewModel$selectedConversation$6.invokeFilter0(
                        this.target, object
                );
            }
            case 3: {
                return ComposeRecoveryViewModel.invokeFilter3(
                        this.target, object
                );
            }
            case 5: {
                return ComposeRecoveryViewModel.invokeFilter5(
                        this.target, object
                );
            }
            case 6: {
                return ComposeRecoveryViewModel.invokeFilter6(
                        this.target, object
                );
            }
            case 13: {
                return ComposeRecoveryViewModel.invokeFilter13(
                        this.target, object
                );
            }
            case 14: {
                return ComposeRecoveryViewModel.invokeFilter14(
                        this.target, object
                );
            }
            case 15: {
                return ComposeRecoveryViewModel.invokeFilter15(
                        this.target, object
                );
            }
            case 19: {
                return ComposeRecoveryViewModel.invokeFilter19(
                        this.target, object
                );
            }
            case 21: {
                return ComposeRecoveryViewModel.invokeFilter21(
                        this.target, object
                );
            }
            case 23: {
                return ComposeRecoveryViewModel.invokeFilter23(
                        this.target, object
                );
            }
            case 24: {
                return ComposeRecoveryViewModel.invokeFilter24(
                        this.target, object
                );
            }
            // Empty case 26 reaches invokeFilter26 after the switch. Every other branch has
            // already returned by then.
            case 26:
        }
        return ComposeRecoveryViewModel.invokeFilter26(
                this.target, object
        );
    }
}
