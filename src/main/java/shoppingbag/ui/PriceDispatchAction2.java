/*
 * Holds a Modifier, a BagItemData and an int of flags and calls
 * ShoppingBagItemContent.ItemQuantity with them and the Composer passed to invoke, each time it is
 * invoked. items holds the Modifier and price the BagItemData.
 */
package shoppingbag.ui;

import app.bag2.BagItemData;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class PriceDispatchAction2 implements Function2 {

   public final Modifier items;
   public final BagItemData price;
   public final int flags;


   public PriceDispatchAction2(Modifier modifier, BagItemData bagItemData, int flags) {
      this.items = modifier;
      this.price = bagItemData;
      this.flags = flags;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object intFlag) {
      // The second argument is checked to be a non-null Integer and is otherwise unused.
      Composer composer2 = (Composer)composer;
      ((Integer)intFlag).getClass();
      // Bit 0 is always set before RecomposeScopeImplKt.updateChangedFlags, so flags 0 become 1.
      int i = this.flags | 1;
      ShoppingBagItemContent.ItemQuantity(this.items, this.price, composer2, RecomposeScopeImplKt.updateChangedFlags(i));
      return Unit.INSTANCE;
   }
}
