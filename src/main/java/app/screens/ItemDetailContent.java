/*
 * Replays a SofaFeetOptionsKt.SofaFeetOption call with a stored item and select callback. Unlike
 * the single-option variant, it carries the caller's flags and sets bit 0 before passing them on.
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import sofa.models.SofaFeet;

public final class ItemDetailContent implements Function2 {
   public final SofaFeet item;
   public final Function1 onSelect;
   public final int flags;

   public ItemDetailContent(SofaFeet item, Function1 onSelect, int flags) {
      this.item = item;
      this.onSelect = onSelect;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // For example, stored flags of 0 become 1 and 6 become 7 before updateChangedFlags.
      SofaFeetOptionsKt.SofaFeetOption(this.item, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
