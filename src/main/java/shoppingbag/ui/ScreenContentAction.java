/*
 * Uses the Integer passed to invoke to decide whether to run ShoppingBagScreenKt.ItemSurface with
 * the fourteen captured values or to skip the group. Unlike the other dispatch classes in this
 * package, it reads that Integer and keeps no flags of its own.
 */
package shoppingbag.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import locale.LocaleDataProvider;

import totalplatform.features.shoppingbag.ui.ShoppingBagScreenKt;
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentAction implements Function2 {

   public final SaveForLaterActions viewModel;
   public final boolean enabled;
   public final Function1 onBack;
   public final Function1 onCheckout;
   public final Function1 onRemove;
   public final Function1 onUpdate;
   public final Function1 onSelect;
   public final Function2 header;
   public final Function1 onRetry;
   public final Function3 footer;
   public final Function1 onApply;
   public final Function2 banner;
   public final Function1 onOpen;
   public final LocaleDataProvider theme;


   public ScreenContentAction(LocaleDataProvider theme, SaveForLaterActions viewModel, Function1 onBack, Function1 onCheckout, Function1 onRemove, Function1 onUpdate, Function1 onSelect, Function1 onRetry, Function1 onApply, Function1 onOpen, Function2 header, Function2 banner, Function3 footer, boolean enabled) {
      this.viewModel = viewModel;
      this.enabled = enabled;
      this.onBack = onBack;
      this.onCheckout = onCheckout;
      this.onRemove = onRemove;
      this.onUpdate = onUpdate;
      this.onSelect = onSelect;
      this.header = header;
      this.onRetry = onRetry;
      this.footer = footer;
      this.onApply = onApply;
      this.banner = banner;
      this.onOpen = onOpen;
      this.theme = theme;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object intFlag) {
      Composer composer2 = (Composer)composer;
      // Unboxing a null Integer here throws NullPointerException.
      int i = (Integer)intFlag;
      // shouldExecute gets whether the low two bits differ from 2, plus bit 0. For 2 that is
      // (false, 0), for 3 it is (true, 1) and for 0 it is (true, 0). When it returns false, the
      // group is skipped through skipToGroupEnd.
      if (composer2.shouldExecute((i & 3) != 2, i & 1)) {
         // The arguments are reordered from the constructor. A leading 0 and the Composer come
         // first, then theme, viewModel and the eight Function1 values, then header, banner,
         // footer and a null, with enabled last.
         ShoppingBagScreenKt.ItemSurface(0, composer2, this.theme, this.viewModel, this.onBack, this.onCheckout, this.onRemove, this.onUpdate, this.onSelect, this.onRetry, this.onApply, this.onOpen, this.header, this.banner, this.footer, null, this.enabled);
      }
      else {
         composer2.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
