/*
 * Re-invokes PdpSofaScreen.OptionContent for one SofaOption with its selected flag and the view
 * model. The flags come from a fixed constant.
 */
package app.pdp.sofa;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import sofa.models.SofaOption;
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel;
import androidx.compose.ui.Modifier;

public final class SofaSelectionContent implements Function2 {

   public final SofaOption $selection;

   public final Modifier $modifier;

   public final PdpSofaViewModel $viewModel;

   /**
    * Forwarded as the third argument of OptionContent.
    */
   public final boolean $selected;

   public SofaSelectionContent(Modifier modifier, SofaOption selection, boolean selected, PdpSofaViewModel viewModel, int changed) {
      this.$modifier = modifier;
      this.$selection = selection;
      this.$selected = selected;
      this.$viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      // The flags are computed from the constant 391 on every call. The selection is a single
      // SofaOption, whereas SofaDialogContent passes a choice list.
      PdpSofaScreen.OptionContent(this.$modifier, this.$selection, this.$selected, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(391));
      return Unit.INSTANCE;
   }
}
