package shoppingbag.ui;

/**
 * Replays bagItemTitle for the captured item on each invoke.
 */
public final class ItemFlagsLambda implements kotlin.jvm.functions.Function2 {
   public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.CartItem item;
   public final int changedFlags;

   public ItemFlagsLambda(totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.CartItem cartItem, int changedFlags) {
      this.item = cartItem;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object obj) {
      k3.o_2 currentComposer = (k3.o_2)composer;
      ((Integer)obj).getClass();
      // Bit 0 is set on the stored flags, so 2 becomes 3. obj only has to be a non-null Integer.
      int updatedFlags = com.google.protobuf.r1_2.d(this.changedFlags | 1);
      totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.CartItem item = this.item;
      shoppingbag.ui.SaveForLaterContent.bagItemTitle(item, currentComposer, updatedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
