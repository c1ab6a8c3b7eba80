/*
 * Recomposition callback for one move-to-bag item row. It stores a modifier, the cart data, a
 * CartItem, three item callbacks, a LocaleDataProvider and caller flags. On invoke, it forwards
 * all of them, with the composer and forced flags, to ShoppingBagItemsKt.MoveToBagItem.
 */
package shoppingbag.ui;

public final class ShoppingBagItemsLambda implements kotlin.jvm.functions.Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final app.bag2.BagItemData cart;
   public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.CartItem item;
   public final kotlin.jvm.functions.Function1 onItemClick;
   public final kotlin.jvm.functions.Function1 onQuantityChange;
   public final kotlin.jvm.functions.Function1 onRemove;
   public final locale.LocaleDataProvider sheetState;
   public final int changedFlags;

   /**
    * The constructor order matches the order of the call in invoke: modifier, cart, item, the
    * three callbacks, sheetState, then flags.
    */
   public ShoppingBagItemsLambda(androidx.compose.ui.Modifier modifier, app.bag2.BagItemData cart, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.CartItem cartItem, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function1 onQuantityChange, kotlin.jvm.functions.Function1 onRemove, locale.LocaleDataProvider sheetState, int changedFlags) {
      this.modifier = modifier;
      this.cart = cart;
      this.item = cartItem;
      this.onItemClick = onItemClick;
      this.onQuantityChange = onQuantityChange;
      this.onRemove = onRemove;
      this.sheetState = sheetState;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object obj) {
      androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
      ((Integer)obj).intValue();
      // Only the force bit is added to the caller's flags, so changedFlags 0x10 becomes 0x11. The
      // other bits pass through to updateChangedFlags unchanged.
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      androidx.compose.ui.Modifier modifier = this.modifier;
      app.bag2.BagItemData cart = this.cart;
      totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.CartItem item = this.item;
      kotlin.jvm.functions.Function1 onItemClick = this.onItemClick;
      kotlin.jvm.functions.Function1 onQuantityChange = this.onQuantityChange;
      kotlin.jvm.functions.Function1 onRemove = this.onRemove;
      // The fields are final and set once in the constructor, so each recomposition redraws with
      // the same captured values, and new data needs a new instance.
      locale.LocaleDataProvider sheetState = this.sheetState;
      // onItemClick, onQuantityChange and onRemove are all kotlin.jvm.functions.Function1, so their order here is checked
      // only by position.
      shoppingbag.ui.ShoppingBagItemsKt.MoveToBagItem(modifier, cart, item, onItemClick, onQuantityChange, onRemove, sheetState, currentComposer, updatedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
