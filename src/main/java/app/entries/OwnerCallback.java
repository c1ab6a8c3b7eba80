package app.entries;

import com.google.protobuf.r1_2;

import kotlin.Unit;

public final class OwnerCallback implements kotlin.jvm.functions.Function2 {
   public final NavEntry body;

   /**
    * changed is accepted but not stored; render always receives r1_2.d(1).
    */
   public OwnerCallback(NavEntry body, int changed) {
      this.body = body;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      k3.o_2 composer = (k3.o_2)composerArg;
      ((Number)changedArg).intValue();
      NavEntry entry = this.body;
      entry.render(r1_2.d(1), composer);
      return Unit.INSTANCE;
   }
}
