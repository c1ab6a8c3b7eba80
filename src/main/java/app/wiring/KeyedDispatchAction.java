/*
 * Captures a Modifier, a SofaSize, a String and a LocaleDataProvider and, on every invoke, calls
 * SofaSizeSelector.SofaSizeDetails again with them plus the current Composer. The fields source,
 * state, key and handler map one-to-one, in order, onto the first four arguments of that call.
 */
package app.wiring;

import sofa.models.SofaSize;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import locale.LocaleDataProvider;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class KeyedDispatchAction implements Function2 {

   public final Modifier source;
   public final SofaSize state;
   public final String key;
   public final LocaleDataProvider handler;
   public final int flags;


   public KeyedDispatchAction(Modifier modifier, SofaSize sofaSize, String name, LocaleDataProvider localeDataProvider, int flags) {
      this.source = modifier;
      this.state = sofaSize;
      this.key = name;
      this.handler = localeDataProvider;
      this.flags = flags;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object intFlag) {
      // The boxed second argument is unboxed only to require a non-null Integer; its value is
      // discarded.
      Composer composer2 = (Composer)composer;
      ((Integer)intFlag).intValue();
      // Bit 0 is always ORed into the stored flags before RecomposeScopeImplKt.updateChangedFlags, so 6 becomes 7.
      SofaSizeSelector.SofaSizeDetails(this.source, this.state, this.key, this.handler, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
