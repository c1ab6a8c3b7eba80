/*
 * Calls ShoppingBagItemContent.ItemSize again with a stored Modifier and BagItemData each time
 * invoke gets a Composer. Two ints are kept: count is adjusted and run through updateChangedFlags,
 * while limit is passed through untouched.
 */
package shoppingbag.ui;

import app.bag2.BagItemData;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class PriceDispatchAction implements Function2 {

   public final Modifier items;
   public final BagItemData price;
   public final int count;
   public final int limit;


   /**
    * The parameter names differ from the field names: flags is stored as count and defaults as
    * limit.
    */
   public PriceDispatchAction(Modifier modifier, BagItemData bagItemData, int flags, int defaults) {
      this.items = modifier;
      this.price = bagItemData;
      this.count = flags;
      this.limit = defaults;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object intFlag) {
      Composer composer2 = (Composer)composer;
      ((Integer)intFlag).getClass();
      int i = this.count | 1;
      // Only count gets bit 0 set, so 2 becomes 3. limit is passed unchanged after the RecomposeScopeImplKt.updateChangedFlags
      // value.
      ShoppingBagItemContent.ItemSize(this.items, this.price, composer2, RecomposeScopeImplKt.updateChangedFlags(i), this.limit);
      return Unit.INSTANCE;
   }
}
