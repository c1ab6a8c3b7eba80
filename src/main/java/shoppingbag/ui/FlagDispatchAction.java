/*
 * Holds a BagItemData and a boolean and calls FreeGiftItemKt.ItemSummary again with them and the
 * current Composer whenever invoke runs. The stored flags are adjusted and passed through
 * RecomposeScopeImplKt.updateChangedFlags as the last argument.
 */
package shoppingbag.ui;

import app.bag2.BagItemData;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import totalplatform.features.shoppingbag.ui.FreeGiftItemKt;

import kotlin.jvm.functions.Function2;

public final class FlagDispatchAction implements Function2 {

   public final BagItemData style;
   public final boolean visible;
   public final int flags;


   public FlagDispatchAction(BagItemData bagItemData, boolean visible, int flags) {
      this.style = bagItemData;
      this.visible = visible;
      this.flags = flags;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object intFlag) {
      // The Integer argument is only cast; its value does not affect the call.
      Composer composer2 = (Composer)composer;
      ((Integer)intFlag).getClass();
      // Bit 0 is forced on, so stored flags 8 reach RecomposeScopeImplKt.updateChangedFlags as 9.
      int i = this.flags | 1;
      FreeGiftItemKt.ItemSummary(this.style, this.visible, composer2, RecomposeScopeImplKt.updateChangedFlags(i));
      return Unit.INSTANCE;
   }
}
