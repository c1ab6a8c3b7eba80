package shoppingbag.ui;

import totalplatform.features.shoppingbag.ui.ShoppingBagScreenKt;

/**
 * Invokes ShoppingBagSection with the captured callbacks. The constructor's changedFlags is not
 * stored, and the flags always come from r1_2.d(1).
 */
public final class ShoppingBagScreenInvoker implements ux.p_2 {
   public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions viewModel;
   public final y3.i_2 modifier;
   public final boolean isEnabled;
   public final ux.l_2 onItemAdd;
   public final ux.l_2 onItemRemove;
   public final ux.l_2 onQuantityChange;
   public final ux.l_2 onPromoApply;
   public final ux.l_2 onCheckout;
   public final ux.l_2 onBack;
   public final ux.p_2 header;
   public final ux.q_2 itemRow;
   public final ux.l_2 onDismiss;
   public final ux.p_2 footer;
   public final ux.l_2 onRetry;
   public final locale.LocaleDataProvider sheetState;

   public ShoppingBagScreenInvoker(int changedFlags, locale.LocaleDataProvider sheetState, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions viewModel, ux.l_2 onItemAdd, ux.l_2 onItemRemove, ux.l_2 onQuantityChange, ux.l_2 onPromoApply, ux.l_2 onCheckout, ux.l_2 onBack, ux.l_2 onDismiss, ux.l_2 onRetry, ux.p_2 header, ux.p_2 footer, ux.q_2 itemRow, y3.i_2 modifier, boolean isEnabled) {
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
      k3.o_2 currentComposer = (k3.o_2)composer;
      ((Integer)obj).getClass();
      locale.LocaleDataProvider sheetState = this.sheetState;
      totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions viewModel = this.viewModel;
      ux.l_2 onItemAdd = this.onItemAdd;
      ux.l_2 onItemRemove = this.onItemRemove;
      ux.l_2 onQuantityChange = this.onQuantityChange;
      ux.l_2 onPromoApply = this.onPromoApply;
      ux.l_2 onCheckout = this.onCheckout;
      ux.l_2 onBack = this.onBack;
      ux.l_2 onDismiss = this.onDismiss;
      ux.l_2 onRetry = this.onRetry;
      ux.p_2 header = this.header;
      ux.p_2 footer = this.footer;
      ux.q_2 itemRow = this.itemRow;
      y3.i_2 modifier = this.modifier;
      boolean isEnabled = this.isEnabled;
      // Flags and composer come first. Eight ux.l_2 callbacks follow by position, here with
      // onDismiss before onRetry. A swapped pair compiles, so this order must match
      // ShoppingBagSection's parameters.
      ShoppingBagScreenKt.ShoppingBagSection(com.google.protobuf.r1_2.d(1), currentComposer, sheetState, viewModel, onItemAdd, onItemRemove, onQuantityChange, onPromoApply, onCheckout, onBack, onDismiss, onRetry, header, footer, itemRow, modifier, isEnabled);
      return ex.i0_2.a;
   }
}
