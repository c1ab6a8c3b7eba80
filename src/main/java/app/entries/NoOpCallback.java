package app.entries;

import kotlin.Unit;

import layout.d0_2;

import l2.g1_2;

public final class NoOpCallback implements kotlin.jvm.functions.Function1 {
   public final int kind;

   public NoOpCallback() {
      this.kind = 0;
   }

   @Override
   public final Object invoke(Object argument) {
      switch(this.kind) {
         case 0:
            return Unit.INSTANCE;
         default:
            // The cast fails for other argument types; either way Unit.INSTANCE is returned.
            g1_2.c_2 item = (g1_2.c_2)argument;
            return Unit.INSTANCE;
      }
   }

   public NoOpCallback(int flags, d0_2 source) {
      // Both constructor arguments are ignored; only kind 1 is recorded.
      this.kind = 1;
   }
}
