package shoppingbag.ui;

/**
 * Captures every argument of ShoppingBagItemView so invoke can repeat the call with a fresh
 * composer.
 */
public final class ShoppingBagListLambda implements ux.p_2 {
   public final y3.i_2 modifier;
   public final app.bag2.BagItemData cart;
   public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState state;
   public final ux.l_2 onItemClick;
   public final ux.l_2 onPromoApply;
   public final ux.p_2 bottomBar;
   public final ux.q_2 itemRow;
   public final ux.p_2 header;
   public final ux.l_2 onDismiss;
   public final int changedFlags;

   public ShoppingBagListLambda(y3.i_2 modifier, app.bag2.BagItemData cart, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState state, ux.l_2 onItemClick, ux.l_2 onPromoApply, ux.p_2 bottomBar, ux.q_2 itemRow, ux.p_2 header, ux.l_2 onDismiss, int changedFlags) {
      this.modifier = modifier;
      this.cart = cart;
      this.state = state;
      this.onItemClick = onItemClick;
      this.onPromoApply = onPromoApply;
      this.bottomBar = bottomBar;
      this.itemRow = itemRow;
      this.header = header;
      this.onDismiss = onDismiss;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object obj) {
      k3.o_2 currentComposer = (k3.o_2)composer;
      ((Integer)obj).intValue();
      // Bit 0 is set on the stored flags, so 0 becomes 1. obj was unboxed only to reject a null or
      // non-Integer.
      int updatedFlags = com.google.protobuf.r1_2.d(this.changedFlags | 1);
      y3.i_2 modifier = this.modifier;
      app.bag2.BagItemData cart = this.cart;
      totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState state = this.state;
      ux.l_2 onItemClick = this.onItemClick;
      ux.l_2 onPromoApply = this.onPromoApply;
      ux.p_2 bottomBar = this.bottomBar;
      ux.q_2 itemRow = this.itemRow;
      ux.p_2 header = this.header;
      ux.l_2 onDismiss = this.onDismiss;
      // onItemClick, onPromoApply and onDismiss are all ux.l_2, so only this positional order
      // keeps them apart.
      shoppingbag.ui.ShoppingBagItemsKt.ShoppingBagItemView(modifier, cart, state, onItemClick, onPromoApply, bottomBar, itemRow, header, onDismiss, currentComposer, updatedFlags);
      return ex.i0_2.a;
   }
}
