/*
 * Stores a modifier, an item and a select callback so that SofaFeetOptionsKt.SofaSingleFeetOption
 * can be run again with a new Composer. It always passes updateChangedFlags(1) rather than the
 * caller's flags.
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import sofa.models.SofaFeet;

public final class ItemDetailComposable implements Function2 {
   public final Modifier modifier;
   public final SofaFeet item;
   public final Function1 onSelect;

   public ItemDetailComposable(Modifier modifier, SofaFeet item, Function1 onSelect, int changed) {
      this.modifier = modifier;
      this.item = item;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).getClass();
      SofaFeetOptionsKt.SofaSingleFeetOption(this.modifier, this.item, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
