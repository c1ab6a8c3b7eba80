/*
 * Recomposition callback for the bag item list. It captures the modifier, the cart data, the UI
 * state, three one-argument callbacks, a bottom bar, an item-row composable, a header and caller
 * flags. On invoke, it passes all of them, with the composer and forced flags, to
 * ShoppingBagItemsKt.ShoppingBagItemView.
 */
package shoppingbag.ui;

public final class ShoppingBagListLambda implements kotlin.jvm.functions.Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final app.bag2.BagItemData cart;
   public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState state;
   public final kotlin.jvm.functions.Function1 onItemClick;
   public final kotlin.jvm.functions.Function1 onPromoApply;
   public final kotlin.jvm.functions.Function2 bottomBar;
   public final kotlin.jvm.functions.Function3 itemRow;
   public final kotlin.jvm.functions.Function2 header;
   public final kotlin.jvm.functions.Function1 onDismiss;
   public final int changedFlags;

   /**
    * The constructor order is the same as the call order in invoke, so a new argument must go in
    * the same position in both places.
    */
   public ShoppingBagListLambda(androidx.compose.ui.Modifier modifier, app.bag2.BagItemData cart, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState state, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function1 onPromoApply, kotlin.jvm.functions.Function2 bottomBar, kotlin.jvm.functions.Function3 itemRow, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function1 onDismiss, int changedFlags) {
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
      androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
      ((Integer)obj).intValue();
      // The force bit is added to the stored flags. For example, changedFlags 6 becomes 7.
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      androidx.compose.ui.Modifier modifier = this.modifier;
      app.bag2.BagItemData cart = this.cart;
      totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState state = this.state;
      kotlin.jvm.functions.Function1 onItemClick = this.onItemClick;
      kotlin.jvm.functions.Function1 onPromoApply = this.onPromoApply;
      kotlin.jvm.functions.Function2 bottomBar = this.bottomBar;
      kotlin.jvm.functions.Function3 itemRow = this.itemRow;
      // bottomBar and header are both kotlin.jvm.functions.Function2, so they too are told apart
      // only by position.
      kotlin.jvm.functions.Function2 header = this.header;
      kotlin.jvm.functions.Function1 onDismiss = this.onDismiss;
      // onItemClick, onPromoApply and onDismiss are all kotlin.jvm.functions.Function1, so only this positional order
      // keeps them apart.
      shoppingbag.ui.ShoppingBagItemsKt.ShoppingBagItemView(modifier, cart, state, onItemClick, onPromoApply, bottomBar, itemRow, header, onDismiss, currentComposer, updatedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
