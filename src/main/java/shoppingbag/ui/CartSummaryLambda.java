/*
 * Recomposition callback that redraws one cart's item details through
 * ShoppingBagItemContent.ItemDetails, using a stored BagItemData and caller flags.
 */
package shoppingbag.ui;

public final class CartSummaryLambda implements kotlin.jvm.functions.Function2 {
   public final app.bag2.BagItemData cart;
   public final int changedFlags;

   public CartSummaryLambda(app.bag2.BagItemData cart, int changedFlags) {
      this.cart = cart;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object obj) {
      androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
      ((Integer)obj).intValue();
      // The stored flags get the force bit, so changedFlags 0 becomes 1 and 6 becomes 7.
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      app.bag2.BagItemData cart = this.cart;
      shoppingbag.ui.ShoppingBagItemContent.ItemDetails(cart, currentComposer, updatedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
