package shoppingbag.ui;

/**
 * Captures every argument of editItem so invoke can repeat the call. The fields follow the
 * callee's positional parameter order.
 */
public final class ShoppingBagScreenLambda2 implements ux.p_2 {
   public final y3.i_2 modifier;
   public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState state;
   public final app.bag2.BagItemData cart;
   public final ux.a_2 onCheckout;
   public final ux.a_2 onBack;
   public final ux.l_2 onQuantityChange;
   public final ux.p_2 header;
   public final ux.p_2 footer;
   public final ux.l_2 onItemRemove;
   public final int changedFlags;
   public final int defaultFlags;

   public ShoppingBagScreenLambda2(y3.i_2 modifier, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState state, app.bag2.BagItemData cart, ux.a_2 onCheckout, ux.a_2 onBack, ux.l_2 onQuantityChange, ux.p_2 header, ux.p_2 footer, ux.l_2 onItemRemove, int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.state = state;
      this.cart = cart;
      this.onCheckout = onCheckout;
      this.onBack = onBack;
      this.onQuantityChange = onQuantityChange;
      this.header = header;
      this.footer = footer;
      this.onItemRemove = onItemRemove;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object obj) {
      k3.o_2 currentComposer = (k3.o_2)composer;
      ((Integer)obj).getClass();
      // Bit 0 is set on changedFlags, so 8 becomes 9. defaultFlags is passed through unchanged.
      int updatedFlags = com.google.protobuf.r1_2.d(this.changedFlags | 1);
      y3.i_2 modifier = this.modifier;
      totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState state = this.state;
      app.bag2.BagItemData cart = this.cart;
      ux.a_2 onCheckout = this.onCheckout;
      ux.a_2 onBack = this.onBack;
      ux.l_2 onQuantityChange = this.onQuantityChange;
      ux.p_2 header = this.header;
      ux.p_2 footer = this.footer;
      ux.l_2 onItemRemove = this.onItemRemove;
      int defaultFlags = this.defaultFlags;
      // Two ux.l_2 and two ux.p_2 parameters share types, so a swapped pair still compiles. Keep
      // this order.
      shoppingbag.ui.ShoppingBagItemsKt2.editItem(modifier, state, cart, onCheckout, onBack, onQuantityChange, header, footer, onItemRemove, currentComposer, updatedFlags, defaultFlags);
      return ex.i0_2.a;
   }
}
