/*
 * Recomposition callback that redraws the bag section through
 * ShoppingBagScreenKt.ShoppingBagSection. It keeps sheetState, the view model, eight one-argument
 * callbacks, header, footer, an item-row composable, a modifier and an enabled flag. On each
 * invoke, it forwards them with the composer and flags from updateChangedFlags(1).
 */
package shoppingbag.ui;

import totalplatform.features.shoppingbag.ui.ShoppingBagScreenKt;

public final class ShoppingBagScreenInvoker implements kotlin.jvm.functions.Function2 {
   public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions viewModel;
   public final androidx.compose.ui.Modifier modifier;
   public final boolean isEnabled;
   public final kotlin.jvm.functions.Function1 onItemAdd;
   public final kotlin.jvm.functions.Function1 onItemRemove;
   public final kotlin.jvm.functions.Function1 onQuantityChange;
   public final kotlin.jvm.functions.Function1 onPromoApply;
   public final kotlin.jvm.functions.Function1 onCheckout;
   public final kotlin.jvm.functions.Function1 onBack;
   public final kotlin.jvm.functions.Function2 header;
   public final kotlin.jvm.functions.Function3 itemRow;
   public final kotlin.jvm.functions.Function1 onDismiss;
   public final kotlin.jvm.functions.Function2 footer;
   public final kotlin.jvm.functions.Function1 onRetry;
   public final locale.LocaleDataProvider sheetState;

   /**
    * The constructor's argument order differs from the field order. Callers must supply
    * changedFlags, sheetState, viewModel, onItemAdd through onRetry, header, footer, itemRow,
    * modifier, then isEnabled.
    */
   public ShoppingBagScreenInvoker(int changedFlags, locale.LocaleDataProvider sheetState, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions viewModel, kotlin.jvm.functions.Function1 onItemAdd, kotlin.jvm.functions.Function1 onItemRemove, kotlin.jvm.functions.Function1 onQuantityChange, kotlin.jvm.functions.Function1 onPromoApply, kotlin.jvm.functions.Function1 onCheckout, kotlin.jvm.functions.Function1 onBack, kotlin.jvm.functions.Function1 onDismiss, kotlin.jvm.functions.Function1 onRetry, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function2 footer, kotlin.jvm.functions.Function3 itemRow, androidx.compose.ui.Modifier modifier, boolean isEnabled) {
      this.viewModel = viewModel;
      this.modifier = modifier;
      this.isEnabled = isEnabled;
      this.onItemAdd = onItemAdd;
      this.onItemRemove = onItemRemove;
      this.onQuantityChange = onQuantityChange;
      this.onPromoApply = onPromoApply;
      this.onCheckout = onCheckout;
      this.onBack = onBack;
      this.header = header;
      this.itemRow = itemRow;
      this.onDismiss = onDismiss;
      this.footer = footer;
      this.onRetry = onRetry;
      this.sheetState = sheetState;
   }

   @Override
   public final Object invoke(Object composer, Object obj) {
      androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
      ((Integer)obj).getClass();
      locale.LocaleDataProvider sheetState = this.sheetState;
      totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions viewModel = this.viewModel;
      kotlin.jvm.functions.Function1 onItemAdd = this.onItemAdd;
      kotlin.jvm.functions.Function1 onItemRemove = this.onItemRemove;
      kotlin.jvm.functions.Function1 onQuantityChange = this.onQuantityChange;
      kotlin.jvm.functions.Function1 onPromoApply = this.onPromoApply;
      kotlin.jvm.functions.Function1 onCheckout = this.onCheckout;
      kotlin.jvm.functions.Function1 onBack = this.onBack;
      kotlin.jvm.functions.Function1 onDismiss = this.onDismiss;
      kotlin.jvm.functions.Function1 onRetry = this.onRetry;
      kotlin.jvm.functions.Function2 header = this.header;
      kotlin.jvm.functions.Function2 footer = this.footer;
      kotlin.jvm.functions.Function3 itemRow = this.itemRow;
      androidx.compose.ui.Modifier modifier = this.modifier;
      // All fields are copied into locals in call order, so the long call below reads in the same
      // sequence as ShoppingBagSection's parameter list.
      boolean isEnabled = this.isEnabled;
      // Flags and composer come first. Eight kotlin.jvm.functions.Function1 callbacks follow by position, here with
      // onDismiss before onRetry. A swapped pair compiles, so this order must match
      // ShoppingBagSection's parameters.
      ShoppingBagScreenKt.ShoppingBagSection(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), currentComposer, sheetState, viewModel, onItemAdd, onItemRemove, onQuantityChange, onPromoApply, onCheckout, onBack, onDismiss, onRetry, header, footer, itemRow, modifier, isEnabled);
      return kotlin.Unit.INSTANCE;
   }
}
