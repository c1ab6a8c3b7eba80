/*
 * Binds one CartItem to a one-argument callback, so a no-argument click can report which item it
 * came from.
 */
package shoppingbag.ui;

public final class ItemActionLambda implements kotlin.jvm.functions.Function0 {
   public final kotlin.jvm.functions.Function1 onAction;
   public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.CartItem item;

   public ItemActionLambda(kotlin.jvm.functions.Function1 onAction, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.CartItem cartItem) {
      this.onAction = onAction;
      this.item = cartItem;
   }

   @Override
   public final Object invoke() {
      // The result of onAction is dropped, and callers get Unit.
      this.onAction.invoke(this.item);
      return kotlin.Unit.INSTANCE;
   }
}
