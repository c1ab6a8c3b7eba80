package app.entries;

import kotlin.Unit;

public final class ItemContent implements kotlin.jvm.functions.Function3 {
   public final NavEntry item;
   public final NavEntryBuilder placement;

   public ItemContent(NavEntryBuilder placement, NavEntry item) {
      this.placement = placement;
      this.item = item;
   }

   @Override
   public Object invoke(Object scope, Object composerArg, Object changedArg) {
      k3.o_2 composer = (k3.o_2)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Mask 17 keeps bits 0 and 4; the second argument is false only for bit 4 set, bit 0 clear,
      // e.g. 16.
      if (composer.q(changed & 1, (changed & 17) != 16)) {
         this.placement.wrapper.invoke(this.item, composer, 0);
      } else {
         composer.G();
      }

      return Unit.INSTANCE;
   }
}
