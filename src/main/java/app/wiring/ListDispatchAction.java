/*
 * Holds a Modifier, a List, a Function1 and a LocaleDataProvider and forwards them in that order
 * to SofaSizeSelector.SofaSizeOptions whenever invoke receives a Composer. The list and callback
 * are passed through as stored: this class neither reads the list nor calls the callback.
 */
package app.wiring;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.Composer;

import locale.LocaleDataProvider;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListDispatchAction implements Function2 {

   public final Modifier source;
   public final List items;
   public final Function1 callback;
   public final LocaleDataProvider handler;


   /**
    * flags is not kept; invoke always passes RecomposeScopeImplKt.updateChangedFlags(1).
    */
   public ListDispatchAction(Modifier modifier, List list, Function1 function1, LocaleDataProvider localeDataProvider, int flags) {
      this.source = modifier;
      this.items = list;
      this.callback = function1;
      this.handler = localeDataProvider;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object intFlag) {
      // The cast and getClass require the second argument to be a non-null Integer, but its value
      // does not reach SofaSizeOptions.
      Composer composer2 = (Composer)composer;
      ((Integer)intFlag).getClass();
      SofaSizeSelector.SofaSizeOptions(this.source, this.items, this.callback, this.handler, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
