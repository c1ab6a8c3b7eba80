/*
 * Calls SaveForLaterContent.shoppingBagItemRow again with seven captured values each time invoke
 * gets a Composer. The field names do not describe their contents: items holds the Modifier, price
 * the BagItemData, viewModel the SaveForLaterActions.CartItem and theme the LocaleDataProvider.
 * All are passed in constructor order. The two Function0 values and the Function1 are forwarded,
 * not invoked here.
 */
package shoppingbag.ui;

import app.bag2.BagItemData;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import locale.LocaleDataProvider;

import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CartDispatchAction implements Function2 {

   public final Modifier items;
   public final BagItemData price;
   public final SaveForLaterActions.CartItem viewModel;
   public final Function0 onBack;
   public final Function0 onCheckout;
   public final Function1 onRetry;
   public final LocaleDataProvider theme;
   public final int flags;


   public CartDispatchAction(Modifier modifier, BagItemData bagItemData, SaveForLaterActions.CartItem cartItem, Function0 function0, Function0 function02, Function1 function1, LocaleDataProvider localeDataProvider, int flags) {
      this.items = modifier;
      this.price = bagItemData;
      this.viewModel = cartItem;
      this.onBack = function0;
      this.onCheckout = function02;
      this.onRetry = function1;
      this.theme = localeDataProvider;
      this.flags = flags;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object intFlag) {
      Composer composer2 = (Composer)composer;
      ((Integer)intFlag).getClass();
      // Setting bit 0 before updateChangedFlags means a stored 0 is passed as 1 and a stored 4 as
      // 5.
      int i = this.flags | 1;
      SaveForLaterContent.shoppingBagItemRow(this.items, this.price, this.viewModel, this.onBack, this.onCheckout, this.onRetry, this.theme, composer2, RecomposeScopeImplKt.updateChangedFlags(i));
      return Unit.INSTANCE;
   }
}
