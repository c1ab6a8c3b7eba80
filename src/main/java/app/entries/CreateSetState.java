package app.entries;

import java.util.Set;

import k3.v0_2;
import k3.y1_2;

public final class CreateSetState implements kotlin.jvm.functions.Function1 {
   public final Object actual;
   public final y1_2 item;
   public final Set key;
   public final y1_2 original;
   public final Set state;

   public CreateSetState(Object actual, Set key, Set state, y1_2 item, y1_2 original) {
      this.actual = actual;
      this.key = key;
      this.state = state;
      this.item = item;
      this.original = original;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      v0_2 scope = (v0_2)scopeArg;
      // scope is cast but unused; every invoke builds a new KeyForgetObserver from the captured
      // values.
      return new KeyForgetObserver(this.actual, this.key, this.state, this.item, this.original);
   }
}
