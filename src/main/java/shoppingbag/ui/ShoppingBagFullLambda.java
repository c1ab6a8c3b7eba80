/*
 * Composes the full shopping bag block. Inside a full-width column layout node, it places the bag
 * section and then a full-width divider in the palette's divider color. invoke first asks the
 * composer whether this group must run. If it must, it creates or reuses one layout node, sets the
 * node's measure policy, composition locals, key hash and modifier, composes the children, and
 * closes the node. Otherwise it skips to the group end.
 */
package shoppingbag.ui;

import kotlin.jvm.functions.Function0;

import com.lansano.otpublishers.headless.cmp.ui.b_2;

import app.slider.m7_2;

import totalplatform.features.shoppingbag.ui.ShoppingBagScreenKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;

public final class ShoppingBagFullLambda implements kotlin.jvm.functions.Function2 {
   public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions viewModel;
   public final boolean isLoading;
   public final kotlin.jvm.functions.Function1 onItemAdd;
   public final kotlin.jvm.functions.Function1 onItemRemove;
   public final kotlin.jvm.functions.Function1 onQuantityChange;
   public final kotlin.jvm.functions.Function1 onPromoApply;
   public final kotlin.jvm.functions.Function1 onCheckout;
   public final kotlin.jvm.functions.Function1 onBack;
   public final kotlin.jvm.functions.Function2 header;
   public final kotlin.jvm.functions.Function3 itemRow;
   public final kotlin.jvm.functions.Function1 onRetry;
   public final kotlin.jvm.functions.Function2 footer;
   public final kotlin.jvm.functions.Function1 onDismiss;
   public final locale.LocaleDataProvider sheetState;

   /**
    * The constructor's parameters are in a different order from the fields: sheetState comes
    * first, the Function1 callbacks are grouped, and isLoading is last. Callers must follow this
    * signature, not the field order.
    */
   public ShoppingBagFullLambda(locale.LocaleDataProvider sheetState, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions viewModel, kotlin.jvm.functions.Function1 onItemAdd, kotlin.jvm.functions.Function1 onItemRemove, kotlin.jvm.functions.Function1 onQuantityChange, kotlin.jvm.functions.Function1 onPromoApply, kotlin.jvm.functions.Function1 onCheckout, kotlin.jvm.functions.Function1 onBack, kotlin.jvm.functions.Function1 onRetry, kotlin.jvm.functions.Function1 onDismiss, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function2 footer, kotlin.jvm.functions.Function3 itemRow, boolean isLoading) {
      this.viewModel = viewModel;
      this.isLoading = isLoading;
      this.onItemAdd = onItemAdd;
      this.onItemRemove = onItemRemove;
      this.onQuantityChange = onQuantityChange;
      this.onPromoApply = onPromoApply;
      this.onCheckout = onCheckout;
      this.onBack = onBack;
      this.header = header;
      this.itemRow = itemRow;
      this.onRetry = onRetry;
      this.footer = footer;
      this.onDismiss = onDismiss;
      this.sheetState = sheetState;
   }

   @Override
   public final Object invoke(Object composer, Object obj) {
      androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
      // The changed argument is unboxed, so a null value throws NullPointerException.
      int changed = (Integer)obj;
      // (changed & 3) != 2 is false only when the low two bits equal 2. For example, changed 2
      // gives false and changed 0 or 5 gives true. The composer then chooses between running the
      // body and skipToGroupEnd.
      if (currentComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
         androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
         // The column fills the full available width (fraction 1.0), with children stacked from
         // the top and aligned to the start edge.
         androidx.compose.ui.Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0F);
         androidx.compose.ui.layout.MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), currentComposer, 0);
         // Long.hashCode folds the 64-bit composite key into an int, which the node's key-hash
         // setter needs.
         int compoundKeyHash = Long.hashCode(currentComposer.getCompositeKeyHashCode());
         androidx.compose.runtime.CompositionLocalMap localMap = currentComposer.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(currentComposer, fullWidth);
         androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
         // This factory is used only when the composer is inserting and a new node must be built.
         Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
         // With a null k(), ComposablesKt.invalidApplier() is called, and if it returns, throw null raises a
         // NullPointerException, so D() is never reached.
         if (currentComposer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
         }
         // It opens the node group that endNode closes later. Every call between them composes
         // into this column.
         currentComposer.startReusableNode();
         // On first insertion, a fresh node comes from the factory. On recomposition, the existing
         // node is reused, and the setter calls below update it.
         if (currentComposer.getInserting()) {
            currentComposer.createNode(nodeFactory);
         } else {
            currentComposer.useNode();
         }
         // Each of these calls pairs a value with one ComposeUiNode setter: measure policy,
         // resolved locals, composite key hash and modifier. They come after the node exists, so
         // they apply to it.
         b_2.e(measurePolicy, currentComposer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
         b_2.e(localMap, currentComposer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         b_2.b(currentComposer, compoundKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
         b_2.d(currentComposer, y4.e_2.a_2.h);
         b_2.e(materialized, currentComposer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
         // This modifier is given to the bag section as its trailing modifier argument.
         androidx.compose.ui.Modifier sectionModifier = h2.n3_2.i(companion, 112, 0.0F, 2);
         // Here onRetry is passed before onDismiss. Both are kotlin.jvm.functions.Function1, so the compiler does not
         // check their order.
         ShoppingBagScreenKt.ShoppingBagSection(0, currentComposer, this.sheetState, viewModel, onItemAdd, onItemRemove, onQuantityChange, onPromoApply, onCheckout, onBack, onRetry, onDismiss, header, footer, itemRow, sectionModifier, isLoading);
         // The divider is composed after the section, so it appears below it in the top-aligned
         // column.
         m7_2.a(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, ((app.theme.ThemeColors)currentComposer.consume(app.theme.ThemeUtils.LocalPalette)).dividerColor(), currentComposer, 6, 2);
         // It closes the node that startReusableNode opened, so the two calls must stay paired on
         // every path that opens a node.
         currentComposer.endNode();
      } else {
         // In the skip path, no node is opened, so no endNode is needed.
         currentComposer.skipToGroupEnd();
      }
      return kotlin.Unit.INSTANCE;
   }
}
