/*
 * Stores a SofaSize and a boolean. Each time invoke gets a Composer, it passes them to
 * SofaSizeSelector.SofaSizeImage together with the stored flags after
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.wiring;

import sofa.models.SofaSize;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BooleanDispatchAction implements Function2 {

   public final SofaSize state;
   public final boolean enabled;
   public final int flags;


   public BooleanDispatchAction(SofaSize sofaSize, boolean flag, int flags) {
      this.state = sofaSize;
      this.enabled = flag;
      this.flags = flags;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object intFlag) {
      // The intValue call below unboxes the second argument and discards the result, so a null
      // Integer throws NullPointerException before SofaSizeImage is called.
      Composer composer2 = (Composer)composer;
      ((Integer)intFlag).intValue();
      // Bit 0 is ORed into flags before RecomposeScopeImplKt.updateChangedFlags, so 0 becomes 1.
      SofaSizeSelector.SofaSizeImage(this.state, this.enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
