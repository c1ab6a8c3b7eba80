/*
 * Serves as a DisposableEffect body that changes no sets itself. It only returns a
 * KeyForgetObserver built from all five captured values, in the order actual, key, state, item,
 * original.
 */
package app.entries;

import java.util.Set;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

public final class CreateSetState implements kotlin.jvm.functions.Function1 {
   public final Object actual;
   public final MutableState item;
   public final Set key;
   public final MutableState original;
   public final Set state;

   public CreateSetState(Object actual, Set key, Set state, MutableState item, MutableState original) {
      this.actual = actual;
      this.key = key;
      this.state = state;
      this.item = item;
      this.original = original;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      DisposableEffectScope scope = (DisposableEffectScope)scopeArg;
      // The same captured references go to each new observer, so every observer built by this
      // instance shares the two sets and both states.
      return new KeyForgetObserver(this.actual, this.key, this.state, this.item, this.original);
   }
}
