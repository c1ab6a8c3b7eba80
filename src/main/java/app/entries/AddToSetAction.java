/*
 * Serves as a DisposableEffect body that records one item in a shared set, then returns a
 * ForgetKeyObserver holding the same set, item, state set and original state.
 */
package app.entries;

import java.util.Set;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

public final class AddToSetAction implements kotlin.jvm.functions.Function1 {
   public final Object item;
   public final MutableState original;
   public final Set seen;
   public final Set state;

   public AddToSetAction(Set seen, Object item, Set state, MutableState original) {
      this.seen = seen;
      this.item = item;
      this.state = state;
      this.original = original;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      DisposableEffectScope scope = (DisposableEffectScope)scopeArg;
      Set seenItems = this.seen;
      Object current = this.item;
      // Set.add ignores an item that is already present, so re-running the effect leaves only one
      // copy.
      seenItems.add(current);
      return new EntryObservers.ForgetKeyObserver(seenItems, current, this.state, this.original);
   }
}
