/*
 * Re-invokes SofaComposablesKt.showContentList with the nine values captured at construction. The
 * flags are derived from the stored changed value.
 */
package app.pdp.sofa;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import foundation.ThemeSpec;
import kotlin.jvm.functions.Function2;
import java.util.List;
import layout.StringsSpec;
import androidx.compose.runtime.Composer;
import sofa.models.SelectedSwatchInformation;
import sofa.models.SofaDimensions;
import androidx.compose.ui.Modifier;

public final class SofaSectionContent implements Function2 {

   public final SelectedSwatchInformation $callbacks;

   /**
    * Each invoke ORs 1 into this value before updateChangedFlags; for example, 8 becomes 9.
    */
   public final int $changed;

   public final boolean $enabled;

   /**
    * Of type SofaDimensions despite its name; it is passed as the ninth argument.
    */
   public final SofaDimensions $height;

   /**
    * A raw List forwarded as the third argument; its contents are not checked here.
    */
   public final List $items;

   public final String $label;

   public final Modifier $modifier;

   public final StringsSpec $strings;

   public final String $title;

   /**
    * Of type ThemeSpec despite its name; it is passed as the second argument.
    */
   public final ThemeSpec $width;

   public SofaSectionContent(Modifier modifier, ThemeSpec width, List items, String title, StringsSpec strings, boolean enabled, SelectedSwatchInformation callbacks, String label, SofaDimensions height, int changed) {
      this.$modifier = modifier;
      this.$width = width;
      this.$items = items;
      this.$title = title;
      this.$strings = strings;
      this.$enabled = enabled;
      this.$callbacks = callbacks;
      this.$label = label;
      this.$height = height;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      // The argument order matches the constructor's parameter order, with the composer and the
      // flags appended.
      SofaComposablesKt.showContentList(this.$modifier, this.$width, this.$items, this.$title, this.$strings, this.$enabled, this.$callbacks, this.$label, this.$height, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
      return Unit.INSTANCE;
   }
}
