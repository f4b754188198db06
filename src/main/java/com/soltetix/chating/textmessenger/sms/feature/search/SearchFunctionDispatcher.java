/*
 * Adapts a Kotlin Function1 to RxJava's Function so a stream's map step runs one of five static
 * mapping handlers, picked by mode and given the delegate and the emitted value; the handler's
 * result is returned unchanged.
 */
package com.soltetix.chating.textmessenger.sms.feature.search;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Routes Rx mapping callbacks to the search view model's lambda bodies;
 * mode selects the target.
 */
public final class SearchFunctionDispatcher implements Function {
   public final Function1 delegate;
   public final int mode;

   public SearchFunctionDispatcher(final int mode, final Function1 delegate) {
      this.mode = mode;
      this.delegate = delegate;
   }

   @Override
   public Object apply(final Object value) {
      // Modes 0 to 3 have their own targets; any other mode, negative ones included, uses
      // mapEvent.
      switch (this.mode) {
         case 0:
            return SearchViewModel$bindView$12.mapEvent0(this.delegate, value);
         case 1:
            return SearchViewModel.mapEvent1(this.delegate, value);
         case 2:
            return SearchViewModel.mapEvent2(this.delegate, value);
         case 3:
            return SearchViewModel.mapEvent3(this.delegate, value);
         default:
            return SearchViewModel.mapEvent(this.delegate, value);
      }
   }
}
