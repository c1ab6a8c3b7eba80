/*
 * On each invoke, passes the stored SaveForLaterActions to callback with no type check and returns
 * Unit.INSTANCE.
 */
package shoppingbag.ui;

import kotlin.Unit;

import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewModelCallbackAction implements Function0 {

   public final Function1 callback;
   public final SaveForLaterActions viewModel;


   /**
    * The parameters come as viewModel then callback, the reverse of the field declaration order.
    */
   public ViewModelCallbackAction(SaveForLaterActions viewModel, Function1 function1) {
      this.callback = function1;
      this.viewModel = viewModel;
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      this.callback.invoke(this.viewModel);
      return Unit.INSTANCE;
   }
}
