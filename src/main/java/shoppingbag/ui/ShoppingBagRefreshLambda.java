/*
 * Recomposition callback for the bag item card. It captures the view model, the cart data, loading
 * and error flags, four callbacks, and two flag words. On invoke, it passes them to
 * ShoppingBagItemContent.ShoppingBagItemCard.
 */
package shoppingbag.ui;

public final class ShoppingBagRefreshLambda implements kotlin.jvm.functions.Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions viewModel;
   public final app.bag2.BagItemData cart;
   public final boolean isLoading;
   public final boolean isError;
   public final kotlin.jvm.functions.Function0 onRetry;
   public final kotlin.jvm.functions.Function0 onRefresh;
   public final kotlin.jvm.functions.Function1 onItemClick;
   public final kotlin.jvm.functions.Function0 onBack;
   /**
    * These caller flags are ORed with 1 before updateChangedFlags on each invoke.
    */
   public final int changedFlags;
   /**
    * This value is passed to the callee as its last argument, exactly as the constructor received
    * it, with no force bit and no updateChangedFlags.
    */
   public final int defaultFlags;

   public ShoppingBagRefreshLambda(androidx.compose.ui.Modifier modifier, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions viewModel, app.bag2.BagItemData cart, boolean isLoading, boolean isError, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function0 onBack, int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.viewModel = viewModel;
      this.cart = cart;
      this.isLoading = isLoading;
      this.isError = isError;
      this.onRetry = onRetry;
      this.onRefresh = onRefresh;
      this.onItemClick = onItemClick;
      this.onBack = onBack;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object obj) {
      androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
      ((Integer)obj).getClass();
      // For example, changedFlags 8 and defaultFlags 2 reach the callee as updateChangedFlags(9)
      // and 2.
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      androidx.compose.ui.Modifier modifier = this.modifier;
      totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions viewModel = this.viewModel;
      app.bag2.BagItemData cart = this.cart;
      boolean isLoading = this.isLoading;
      boolean isError = this.isError;
      kotlin.jvm.functions.Function0 onRetry = this.onRetry;
      kotlin.jvm.functions.Function0 onRefresh = this.onRefresh;
      kotlin.jvm.functions.Function1 onItemClick = this.onItemClick;
      kotlin.jvm.functions.Function0 onBack = this.onBack;
      // Two separate flag arguments are passed: updatedFlags, then defaultFlags.
      int defaultFlags = this.defaultFlags;
      // onRetry, onRefresh and onBack share type kotlin.jvm.functions.Function0, and isLoading and isError are both
      // booleans. Swaps compile, so keep this order.
      shoppingbag.ui.ShoppingBagItemContent.ShoppingBagItemCard(modifier, viewModel, cart, isLoading, isError, onRetry, onRefresh, onItemClick, onBack, currentComposer, updatedFlags, defaultFlags);
      return kotlin.Unit.INSTANCE;
   }
}
