/*
 * Recomposition callback for one bag item's details. It holds a modifier, a BagItemData and caller
 * flags, and on invoke redraws through ShoppingBagItemsKt2.itemDetails.
 */
package shoppingbag.ui;

public final class CartLambda implements kotlin.jvm.functions.Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final app.bag2.BagItemData cart;
   public final int changedFlags;

   public CartLambda(androidx.compose.ui.Modifier modifier, app.bag2.BagItemData cart, int changedFlags) {
      this.modifier = modifier;
      this.cart = cart;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object obj) {
      androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
      ((Integer)obj).getClass();
      // Unlike the lambdas that start from 1, this ORs in the stored flags: changedFlags 4 becomes
      // 5 before updateChangedFlags.
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      androidx.compose.ui.Modifier modifier = this.modifier;
      app.bag2.BagItemData cart = this.cart;
      shoppingbag.ui.ShoppingBagItemsKt2.itemDetails(modifier, cart, currentComposer, updatedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
