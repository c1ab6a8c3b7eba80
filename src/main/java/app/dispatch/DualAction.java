/*
 * Acts as a Compose content lambda that, when called with a Composer, re-invokes one of two
 * composables with captured arguments. A kind of 0 renders SortMenu with a SortOption and a
 * Function1; any other value renders FitDropDownSelector with a Fit and a Function0. value and
 * target are cast at call time, so they must match the chosen kind, or invoke throws
 * ClassCastException.
 */
package app.dispatch;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.callbacks.FitDropDownSelector;

import app.sort.SortOption;

import core.ResultHolder;
import kotlin.Unit;

import androidx.compose.runtime.Composer;

import pricing.local.Fit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualAction implements Function2 {
   // Selects which composable this lambda renders
   public final int kind;
   public final Object value;
   public final ResultHolder target;

   /**
    * The flags argument is not kept; each call passes updateChangedFlags(1) instead.
    */
   public DualAction(Object value, ResultHolder target, int flags, int kind) {
      super();
      this.kind = kind;
      this.value = value;
      this.target = target;
   }

   /**
    * The incoming changed argument is ignored on both branches.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.kind) {
         case 0:
            SortMenuKt.SortMenu((SortOption)this.value, (Function1)this.target, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         default:
            FitDropDownSelector.FitDropDownSelector((Fit)this.value, (Function0)this.target, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
      }
   }
}
