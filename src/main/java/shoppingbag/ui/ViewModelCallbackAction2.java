/*
 * Hands the captured SaveForLaterActions to callback each time it is invoked, whatever its subtype
 * and even if it is null.
 */
package shoppingbag.ui;

import kotlin.Unit;

import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewModelCallbackAction2 implements Function0 {

   public final Function1 callback;
   public final SaveForLaterActions viewModel;


   public ViewModelCallbackAction2(SaveForLaterActions viewModel, Function1 function1) {
      this.callback = function1;
      this.viewModel = viewModel;
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      // The callback's own result is dropped; invoke returns Unit.INSTANCE.
      this.callback.invoke(this.viewModel);
      return Unit.INSTANCE;
   }
}
