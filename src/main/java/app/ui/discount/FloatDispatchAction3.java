/*
 * Keeps a fixed set of showDiscountSash arguments and, on every invocation, calls
 * DiscountSash.showDiscountSash with them plus the Composer given to invoke. Nothing is recomputed
 * between calls, and the Integer argument only has to be a non-null Integer.
 */
package app.ui.discount;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import plp.DiscountType;

import kotlin.jvm.functions.Function2;

public final class FloatDispatchAction3 implements Function2 {

   public final float size;
   public final DiscountType style;
   public final boolean visible;
   public final boolean enabled;
   public final boolean selected;
   public final int flags;


   /**
    * Parameter order matches field order and the argument order of showDiscountSash, so swapping
    * two booleans here swaps them in the call too.
    */
   public FloatDispatchAction3(float size, DiscountType sash, boolean flag, boolean flag1, boolean flag2, int flags) {
      this.size = size;
      this.style = sash;
      this.visible = flag;
      this.enabled = flag1;
      this.selected = flag2;
      this.flags = flags;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object intFlag) {
      Composer composer2 = (Composer)composer;
      ((Integer)intFlag).getClass();
      // Bit 0 is always set on the stored flags before RecomposeScopeImplKt.updateChangedFlags, so 8 becomes 9.
      DiscountSash.showDiscountSash(this.size, this.style, this.visible, this.enabled, this.selected, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
