/*
 * Captures a Modifier, a SaveForLaterActions, a BagItemData, a Function1 and an int of flags. On
 * every invoke it calls BagItemImageKt.BagItemImage with the first four in that order, then the
 * Composer and the adjusted flags. Despite the names, items holds the Modifier and price holds the
 * BagItemData.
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

public final class ItemDispatchAction implements Function2 {

   public final Modifier items;
   public final SaveForLaterActions viewModel;
   public final BagItemData price;
   public final Function1 callback;
   public final int flags;


   public ItemDispatchAction(Modifier modifier, SaveForLaterActions viewModel, BagItemData bagItemData, Function1 function1, int flags) {
      this.items = modifier;
      this.viewModel = viewModel;
      this.price = bagItemData;
      this.callback = function1;
      this.flags = flags;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object intFlag) {
      // A non-Integer or null second argument makes the next line throw; otherwise the argument is
      // ignored.
      Composer composer2 = (Composer)composer;
      ((Integer)intFlag).getClass();
      // Forces bit 0 on, so stored flags 6 pass through RecomposeScopeImplKt.updateChangedFlags as 7.
      int i = this.flags | 1;
      BagItemImageKt.BagItemImage(this.items, this.viewModel, this.price, this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(i));
      return Unit.INSTANCE;
   }
}
