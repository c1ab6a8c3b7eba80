/*
 * Recomposition callback for the edit-item screen. It captures the modifier, UI state, cart data,
 * two no-argument and two one-argument callbacks, header and footer composables, and two flag
 * words. On invoke, it passes them to ShoppingBagItemsKt2.editItem.
 */
package shoppingbag.ui;

public final class ShoppingBagScreenLambda2 implements kotlin.jvm.functions.Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState state;
   public final app.bag2.BagItemData cart;
   public final kotlin.jvm.functions.Function0 onCheckout;
   public final kotlin.jvm.functions.Function0 onBack;
   public final kotlin.jvm.functions.Function1 onQuantityChange;
   public final kotlin.jvm.functions.Function2 header;
   public final kotlin.jvm.functions.Function2 footer;
   public final kotlin.jvm.functions.Function1 onItemRemove;
   public final int changedFlags;
   public final int defaultFlags;

   /**
    * The constructor order is the same as the call order in invoke, and the two flag words come
    * last.
    */
   public ShoppingBagScreenLambda2(androidx.compose.ui.Modifier modifier, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState state, app.bag2.BagItemData cart, kotlin.jvm.functions.Function0 onCheckout, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onQuantityChange, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function2 footer, kotlin.jvm.functions.Function1 onItemRemove, int changedFlags, int defaultFlags) {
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
      androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
      ((Integer)obj).getClass();
      // Only changedFlags gets the force bit. For example, 10 becomes 11 before
      // updateChangedFlags.
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      androidx.compose.ui.Modifier modifier = this.modifier;
      totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState state = this.state;
      app.bag2.BagItemData cart = this.cart;
      // onCheckout and onBack are both kotlin.jvm.functions.Function0, so they also rely on
      // position alone.
      kotlin.jvm.functions.Function0 onCheckout = this.onCheckout;
      kotlin.jvm.functions.Function0 onBack = this.onBack;
      kotlin.jvm.functions.Function1 onQuantityChange = this.onQuantityChange;
      kotlin.jvm.functions.Function2 header = this.header;
      kotlin.jvm.functions.Function2 footer = this.footer;
      kotlin.jvm.functions.Function1 onItemRemove = this.onItemRemove;
      // defaultFlags goes to the callee unchanged, as the last argument, after updatedFlags.
      int defaultFlags = this.defaultFlags;
      // Two kotlin.jvm.functions.Function1 and two kotlin.jvm.functions.Function2 parameters share types, so a swapped pair still compiles. Keep
      // this order.
      shoppingbag.ui.ShoppingBagItemsKt2.editItem(modifier, state, cart, onCheckout, onBack, onQuantityChange, header, footer, onItemRemove, currentComposer, updatedFlags, defaultFlags);
      return kotlin.Unit.INSTANCE;
   }
}
