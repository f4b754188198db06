/*
 * Adapts one object to both RxJava Predicate and Consumer, so a stream can hand its filter or
 * side-effect step to a static handler on SearchViewModel or SearchViewModel$bindView$12. The
 * integer mode, fixed at construction, picks which handler runs, and each handler receives the
 * delegate and the emitted value. accept and test switch over separate sets of modes, and each
 * mode expects the delegate type that its chosen branch casts to.
 */
package com.soltetix.chating.textmessenger.sms.feature.search;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Routes Rx predicate and consumer callbacks to the search view model's
 * lambda bodies; mode selects the target.
 */
public final class SearchActionDispatcher implements Predicate, Consumer {
   /**
    * Declared as Object because the default branch of accept needs a SearchViewModel while every
    * other branch needs a Function1; a delegate of the wrong type fails with ClassCastException at
    * the cast, not at construction.
    */
   public final Object delegate;
   public final int mode;

   /**
    * Takes the delegate first and the mode second, the reverse of the SearchFunctionDispatcher
    * constructor.
    */
   public SearchActionDispatcher(final Object delegate, final int mode) {
      this.mode = mode;
      this.delegate = delegate;
   }

   @Override
   public void accept(final Object value) {
      // Any mode without a case, such as 0, 2, 6, 8 or 13, falls to handleEvent with the delegate
      // cast to SearchViewModel, so such an instance must be built with the view model itself.
      switch (this.mode) {
         case 1:
            SearchViewModel$bindView$12.consumeEvent1((Function1)this.delegate, value);
            break;
         case 3:
            SearchViewModel.consumeEvent3((Function1)this.delegate, value);
            break;
         case 4:
            SearchViewModel.consumeEvent4((Function1)this.delegate, value);
            break;
         case 5:
            SearchViewModel.consumeEvent5((Function1)this.delegate, value);
            break;
         case 7:
            SearchViewModel.consumeEvent7((Function1)this.delegate, value);
            break;
         case 9:
            SearchViewModel.consumeEvent9((Function1)this.delegate, value);
            break;
         case 10:
            SearchViewModel.consumeEvent10((Function1)this.delegate, value);
            break;
         case 11:
            SearchViewModel.consumeEvent11((Function1)this.delegate, value);
            break;
         case 12:
            SearchViewModel.consumeEvent12((Function1)this.delegate, value);
            break;
         case 14:
            SearchViewModel.consumeEvent14((Function1)this.delegate, value);
            break;
         case 15:
            SearchViewModel.consumeEvent15((Function1)this.delegate, value);
            break;
         case 17:
            SearchViewModel.consumeEvent17((Function1)this.delegate, value);
            break;
         default:
            SearchViewModel.handleEvent((SearchViewModel)this.delegate, value);
      }

   }

   @Override
   public boolean test(final Object value) {
      // Modes without a case, for example 1 or 3, reach filterEvent; unlike the default in accept,
      // this default still casts the delegate to Function1.
      switch (this.mode) {
         case 0:
            return SearchViewModel$bindView$12.filterEvent0((Function1)this.delegate, value);
         case 2:
            return SearchViewModel$bindView$12.filterEvent2((Function1)this.delegate, value);
         case 6:
            return SearchViewModel.filterEvent6((Function1)this.delegate, value);
         case 8:
            return SearchViewModel.filterEvent8((Function1)this.delegate, value);
         case 13:
            return SearchViewModel.filterEvent13((Function1)this.delegate, value);
         default:
            return SearchViewModel.filterEvent((Function1)this.delegate, value);
      }
   }
}
