/*
 * Emits a column layout node whose children are the product section and the option list for a sofa
 * change dialog. The node is started, configured with its measure policy, composition locals, key
 * hash and modifier, and filled with children. It is then closed with endNode. Two view model
 * callbacks are remembered across recompositions and rebuilt only when the view model instance
 * changes. When the composer may skip, the whole node is skipped as one group.
 */
package app.pdp.sofa;

import com.lansano.otpublishers.headless.cmp.ui.b_2;
import kotlin.Unit;
import foundation.Arrangement;
import foundation.ColumnMeasurePolicy;
import foundation.MeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import locale.LocaleDataProvider;
import node.ComposeUi;
import pdp.sofa.ui.PdpSofaReloadReference;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import sofa.models.SofaChangeItemDetails;
import sofa.models.SofaOptions;
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class SofaDialogContent implements Function2 {

   public final Modifier $modifier;

   public final SofaOptions $items;

   public final SofaChangeItemDetails $sofaState;

   public final PdpSofaViewModel $viewModel;

   public SofaDialogContent(Modifier modifier, SofaChangeItemDetails sofaState, SofaOptions items, PdpSofaViewModel viewModel) {
      this.$modifier = modifier;
      this.$sofaState = sofaState;
      this.$items = items;
      this.$viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      int changed = (Integer) changedObject;
      // Runs unless the low two bits of changed equal 2 and the composer permits skipping. For
      // example, changed 3 passes true, while changed 2 passes false.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // Children are stacked from the top and aligned to the start edge.
         MeasurePolicy measurePolicy = ColumnMeasurePolicy.create(Arrangement.top, Alignment.AlignmentCompanion.start, composer, 0);
         int keyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         // The caller's modifier is materialized against this composer before it is attached to
         // the node.
         Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, this.$modifier);
         kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
         // A node can only be emitted when the composer has an applier; invalidApplier is called
         // when there is none.
         if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
         }

         // Opens the node that endNode closes below; the two calls must stay paired, or the
         // composer's group structure breaks.
         composer.startReusableNode();
         // On first composition a new node is built with the constructor; on recomposition the
         // existing node is reused.
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         b_2.e(measurePolicy, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
         b_2.e(localMap, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         b_2.b(composer, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
         b_2.d(composer, ComposeUi.PlpPriceRatingComposables.initNode);
         b_2.e(modifier, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
         Modifier.Companion companion = Modifier.Companion;
         Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0F);
         PdpSofaViewModel viewModel = this.$viewModel;
         // changed and rememberedValue each consume the next composer slot in call order, so these
         // calls must keep their order across recompositions.
         boolean viewModelChanged = composer.changed(viewModel);
         Object selectCallback = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // The Empty sentinel marks a slot that has never been filled. The reference is rebuilt
         // either on first composition or when a different view model instance arrives.
         if (viewModelChanged || selectCallback == empty) {
            // The reference binds the view model's onSelectOptionButtonClicked method as a
            // no-argument callback.
            NavigationRepository reference = new NavigationRepository(0, viewModel, PdpSofaViewModel.class, "onSelectOptionButtonClicked", "onSelectOptionButtonClicked()V", 0);
            composer.updateRememberedValue(reference);
            selectCallback = reference;
         }

         Function0 onSelect = (Function0) selectCallback;
         // Called a second time because the reload callback occupies its own remembered slot,
         // separate from the select callback.
         boolean viewModelChangedAgain = composer.changed(viewModel);
         Object reloadCallback = composer.rememberedValue();
         if (viewModelChangedAgain || reloadCallback == empty) {
            reloadCallback = new PdpSofaReloadReference(viewModel);
            composer.updateRememberedValue(reloadCallback);
         }

         Function0 onReload = (Function0) reloadCallback;
         LocaleDataProvider localeDataProvider = viewModel.getLocaleDataProvider();
         // The product section fills the full width and gets the remembered callbacks and the view
         // model's locale data.
         SofaProductKt.showProductSection(fullWidth, this.$sofaState, this.$items, false, onSelect, onReload, localeDataProvider, composer, 3078);
         // The option list is given this.$items.choices, with the same view model that owns the
         // callbacks.
         PdpSofaScreen.OptionContent(SizeKt.fillMaxWidth(companion, 1.0F), this.$items.choices, false, viewModel, composer, 390);
         composer.endNode();
      } else {
         // Skipping to the group end leaves the previously emitted node untouched.
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
