/*
 * Holds one SaveForLaterActions and calls BagItemViewKt.BagItemView with it and the Composer
 * passed to invoke each time it runs.
 */
package shoppingbag.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions;

import kotlin.jvm.functions.Function2;

public final class ViewModelDispatchAction implements Function2 {

   public final SaveForLaterActions viewModel;


   /**
    * flags is dropped. The call always uses RecomposeScopeImplKt.updateChangedFlags(1), whatever the constructor received.
    */
   public ViewModelDispatchAction(SaveForLaterActions viewModel, int flags) {
      this.viewModel = viewModel;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composerArg, Object changedArg) {
      // The second argument must be a non-null Integer; its value is ignored and does not reach
      // BagItemView.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      BagItemViewKt.BagItemView(this.viewModel, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
