/*
 * Holds the arguments of one DiscountSash.showDiscountSash call and replays it whenever invoke
 * receives a Composer, so each invocation passes the same size, style, visibility, enabled and
 * selected values. The Integer second argument is cast but plays no part in the call; only the
 * stored flags reach it, through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.ui.discount;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import plp.DiscountType;

import kotlin.jvm.functions.Function2;

public final class FloatDispatchAction implements Function2 {

   public final float size;
   public final DiscountType style;
   public final boolean visible;
   public final boolean enabled;
   public final boolean selected;
   public final int flags;


   public FloatDispatchAction(float size, DiscountType style, boolean visible, boolean enabled, boolean selected, int flags) {
      this.size = size;
      this.style = style;
      this.visible = visible;
      this.enabled = enabled;
      this.selected = selected;
      this.flags = flags;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composerArg, Object changedArg) {
      // The second argument must be a non-null Integer, or the next line throws before
      // showDiscountSash runs.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Bit 0 is always set on the stored flags before RecomposeScopeImplKt.updateChangedFlags, so 2 becomes 3.
      DiscountSash.showDiscountSash(this.size, this.style, this.visible, this.enabled, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
