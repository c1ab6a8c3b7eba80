/*
 * Turns a no-argument click into a CartEvent built from the captured source's id, and hands it to
 * onEvent.
 */
package shoppingbag.ui;

public final class ItemEventLambda implements kotlin.jvm.functions.Function0 {
   public final kotlin.jvm.functions.Function1 onEvent;
   public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.CartItemSource source;

   public ItemEventLambda(kotlin.jvm.functions.Function1 onEvent, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.CartItemSource cartItemSource) {
      this.onEvent = onEvent;
      this.source = cartItemSource;
   }

   @Override
   public final Object invoke() {
      // A new CartEvent is made on each call, and source.id is read at call time, not at
      // construction.
      totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.CartEvent event = new totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.CartEvent(this.source.id);
      this.onEvent.invoke(event);
      return kotlin.Unit.INSTANCE;
   }
}
