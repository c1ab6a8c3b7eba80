package app.settings;

import kotlin.Unit;

import k3.y1_2;

import kotlin.jvm.functions.Function0;

public final class SetTrueAction implements Function0 {
   public final y1_2 state;

   public SetTrueAction(y1_2 state) {
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Every call sets true, so repeated calls leave it true.
      this.state.setValue(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
