/*
 * Captures a Modifier, a BagItemData, a SaveForLaterActions.FreeGift and two Function1 values. On
 * every invoke it calls ShoppingBagItemsKt.FreeGiftItem again with them, the current Composer and
 * the adjusted flags. The two callbacks are passed on in order, onClick then onDelete, and neither
 * is run here.
 */
package shoppingbag.ui;

import app.bag2.BagItemData;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionDispatchAction implements Function2 {

   public final Modifier items;
   public final BagItemData price;
   public final SaveForLaterActions.FreeGift section;
   public final Function1 onClick;
   public final Function1 onDelete;
   public final int flags;


   public SectionDispatchAction(Modifier modifier, BagItemData bagItemData, SaveForLaterActions.FreeGift freeGift, Function1 function1, Function1 function12, int flags) {
      this.items = modifier;
      this.price = bagItemData;
      this.section = freeGift;
      this.onClick = function1;
      this.onDelete = function12;
      this.flags = flags;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object intFlag) {
      Composer composer2 = (Composer)composer;
      ((Integer)intFlag).intValue();
      // Bit 0 is forced on before RecomposeScopeImplKt.updateChangedFlags, so a stored flags value
      // of 6 arrives as 7.
      ShoppingBagItemsKt.FreeGiftItem(this.items, this.price, this.section, this.onClick, this.onDelete, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
