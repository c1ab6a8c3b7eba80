package shoppingbag.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Re-invokes InfoSnackBar with the captured state and content lambda.
 */
public final class ContentDispatchAction implements Function2 {

   public final SnackBarState content;
   public final Function2 handler;


   /**
    * flags is ignored; invoke always passes RecomposeScopeImplKt.updateChangedFlags(1).
    */
   public ContentDispatchAction(SnackBarState state, Function2 function2, int flags) {
      this.content = state;
      this.handler = function2;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object intFlag) {
      Composer composer2 = (Composer)composer;
      ((Integer)intFlag).getClass();
      InfoSnackBarKt.InfoSnackBar(this.content, this.handler, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
