/*
 * Acts as a Compose content lambda that calls SortDropdownMenu with the list, the callbacks, the
 * Modifier and the sorted flag captured at construction.
 */
package app.dispatch;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class FetchAction implements Function2 {
   public final Modifier options;
   public final boolean sorted;
   public final Function0 transform;
   public final Function1 predicate;
   public final List items;

   /**
    * changed is dropped; invoke always passes updateChangedFlags(49) as the first argument.
    */
   public FetchAction(int changed, List items, Function0 transform, Function1 predicate, Modifier options, boolean sorted) {
      super();
      this.sorted = sorted;
      this.transform = transform;
      this.items = items;
      this.predicate = predicate;
      this.options = options;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The argument order differs from the constructor: flags, items, composer, transform,
      // predicate, options, then sorted.
      SortMenuKt.SortDropdownMenu(RecomposeScopeImplKt.updateChangedFlags(49), this.items, (Composer)composer, this.transform, this.predicate, this.options, this.sorted);
      return Unit.INSTANCE;
   }
}
