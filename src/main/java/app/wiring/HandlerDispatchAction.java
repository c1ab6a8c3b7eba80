/*
 * Holds a SofaSize, a Function1 and a LocaleDataProvider and hands them to
 * SofaSizeSelector.SelectableSofaSizeItem each time invoke is called with a Composer. No per-call
 * state is kept, so repeated invocations pass identical arguments.
 */
package app.wiring;

import sofa.models.SofaSize;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import locale.LocaleDataProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HandlerDispatchAction implements Function2 {

   public final SofaSize source;
   public final Function1 callback;
   public final LocaleDataProvider handler;


   /**
    * flags is not stored; invoke always passes RecomposeScopeImplKt.updateChangedFlags(1).
    */
   public HandlerDispatchAction(SofaSize sofaSize, Function1 function1, LocaleDataProvider localeDataProvider, int flags) {
      this.source = sofaSize;
      this.callback = function1;
      this.handler = localeDataProvider;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object intFlag) {
      // The Composer is only cast and passed on. The second argument must be a non-null Integer,
      // or getClass throws before the call.
      Composer composer2 = (Composer)composer;
      ((Integer)intFlag).getClass();
      SofaSizeSelector.SelectableSofaSizeItem(this.source, this.callback, this.handler, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
