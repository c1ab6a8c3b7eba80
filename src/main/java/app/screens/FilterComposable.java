/*
 * Captures the modifier, filter, enabled flag and change callback of one SofaFilterKt.SofaFilter
 * call so that it can be run again with a fresh Composer. The flags passed through are fixed and
 * do not come from the caller.
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import sofa.models.SofaOption;

public final class FilterComposable implements Function2 {
   public final Modifier modifier;
   public final SofaOption.Feet filter;
   public final boolean enabled;
   public final Function1 onChange;

   /**
    * The changed parameter is accepted but not stored; only the first four arguments are kept.
    */
   public FilterComposable(Modifier modifier, SofaOption.Feet filter, boolean enabled, Function1 onChange, int changed) {
      this.modifier = modifier;
      this.filter = filter;
      this.enabled = enabled;
      this.onChange = onChange;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).getClass();
      // The same updateChangedFlags(391) value is passed on every call, whatever changedArg held.
      SofaFilterKt.SofaFilter(this.modifier, this.filter, this.enabled, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(391));
      return Unit.INSTANCE;
   }
}
