package shoppingbag.ui;

public final class ItemActionLambda implements ux.a_2 {
   public final ux.l_2 onAction;
   public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.CartItem item;

   public ItemActionLambda(ux.l_2 onAction, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.CartItem cartItem) {
      this.onAction = onAction;
      this.item = cartItem;
   }

   @Override
   public final Object invoke() {
      // Passes the item captured at construction, not one looked up at invoke time.
      this.onAction.invoke(this.item);
      return ex.i0_2.a;
   }
}
