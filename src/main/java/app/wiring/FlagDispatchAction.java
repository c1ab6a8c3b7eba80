/*
 * Bundles a SofaSize, a Function1 and a LocaleDataProvider with an int of flags. Whenever invoke
 * runs with a Composer, it forwards them in that order to SofaSizeSelector.SofaSizeItem. The
 * callback is passed along, not called here.
 */
package app.wiring;

import sofa.models.SofaSize;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import locale.LocaleDataProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlagDispatchAction implements Function2 {

   public final SofaSize state;
   public final Function1 callback;
   public final LocaleDataProvider handler;
   public final int flags;


   public FlagDispatchAction(SofaSize sofaSize, Function1 function1, LocaleDataProvider localeDataProvider, int flags) {
      this.state = sofaSize;
      this.callback = function1;
      this.handler = localeDataProvider;
      this.flags = flags;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object intFlag) {
      // The Integer argument is unboxed and dropped; only this.flags decides the last argument of
      // SofaSizeItem.
      Composer composer2 = (Composer)composer;
      ((Integer)intFlag).intValue();
      // The stored flags always get bit 0 set before RecomposeScopeImplKt.updateChangedFlags, so 4 is passed as 5.
      SofaSizeSelector.SofaSizeItem(this.state, this.callback, this.handler, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
