/*
 * Passes a stored SnackBarState and a Function2 to InfoSnackBarKt.InfoSnackBar, along with the
 * Composer given to invoke, each time it is invoked. The handler is forwarded as is and not called
 * here.
 */
package shoppingbag.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContentDispatchAction implements Function2 {

   public final SnackBarState content;
   public final Function2 handler;


   /**
    * flags is ignored; invoke always passes RecomposeScopeImplKt.updateChangedFlags(1).
    */
   public ContentDispatchAction(SnackBarState state, Function2 handler, int flags) {
      this.content = state;
      this.handler = handler;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composerArg, Object changedArg) {
      // The second argument must be a non-null Integer, or the getClass call throws before
      // InfoSnackBar runs.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      InfoSnackBarKt.InfoSnackBar(this.content, this.handler, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
