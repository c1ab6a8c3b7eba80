/*
 * Calls callback with the captured SaveForLaterActions only when it is a
 * SaveForLaterActions.CartEvent. For any other subtype, or null, invoke returns Unit.INSTANCE
 * without calling anything.
 */
package shoppingbag.ui;

import kotlin.Unit;

import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemCallbackAction implements Function0 {

   public final SaveForLaterActions viewModel;
   public final Function1 callback;


   public ItemCallbackAction(SaveForLaterActions viewModel, Function1 function1) {
      this.viewModel = viewModel;
      this.callback = function1;
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      SaveForLaterActions value = this.viewModel;
      SaveForLaterActions.CartEvent event;
      // instanceof is false for null, so a null viewModel takes the else branch and the callback
      // is skipped.
      if (value instanceof SaveForLaterActions.CartEvent) {
         event = (SaveForLaterActions.CartEvent)value;
      }
      else {
         event = null;
      }
      if (event != null) {
         this.callback.invoke(event);
      }
      return Unit.INSTANCE;
   }
}
