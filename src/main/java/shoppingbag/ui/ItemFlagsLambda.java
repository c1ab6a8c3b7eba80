/*
 * Recomposition callback for a saved-for-later item's title. It keeps one CartItem and caller
 * flags, and redraws through SaveForLaterContent.bagItemTitle.
 */
package shoppingbag.ui;

public final class ItemFlagsLambda implements kotlin.jvm.functions.Function2 {
   public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.CartItem item;
   public final int changedFlags;

   public ItemFlagsLambda(totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.CartItem cartItem, int changedFlags) {
      this.item = cartItem;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object obj) {
      androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
      ((Integer)obj).getClass();
      // The stored flags are ORed with 1 before updateChangedFlags. For example, 0 becomes 1.
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.CartItem item = this.item;
      shoppingbag.ui.SaveForLaterContent.bagItemTitle(item, currentComposer, updatedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
