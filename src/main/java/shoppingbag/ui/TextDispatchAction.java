/*
 * Keeps two Strings, a Function1 and a Modifier. Each time invoke runs, it calls
 * ShoppingBagItemsKt.FreeGiftPromotionItem with them in that order, the Composer and the adjusted
 * flags. Here the Modifier comes after the callback, unlike the other classes in this package that
 * take one, where it leads.
 */
package shoppingbag.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class TextDispatchAction implements Function2 {

   public final String title;
   public final String subtitle;
   public final Function1 callback;
   public final Modifier items;
   public final int flags;


   public TextDispatchAction(String title, String subtitle, Function1 function1, Modifier modifier, int flags) {
      this.title = title;
      this.subtitle = subtitle;
      this.callback = function1;
      this.items = modifier;
      this.flags = flags;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object intFlag) {
      // Only a non-null Integer second argument lets the call go ahead; its value is unused.
      Composer composer2 = (Composer)composer;
      ((Integer)intFlag).getClass();
      // Bit 0 of flags is always set before RecomposeScopeImplKt.updateChangedFlags, so 0 is passed as 1.
      ShoppingBagItemsKt.FreeGiftPromotionItem(this.title, this.subtitle, this.callback, this.items, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
