/*
 * Re-invokes OrderSummarySection.SummaryRow with the stored texts, alignment, width, two paragraph
 * themes and a composable slot. Two separate flag words are passed on.
 */
package app.pdp.sofa;

import app.theme.ParagraphTheme;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import ui.ModifierAlignment;

public final class SofaStyledText implements Function2 {

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      // Only the first flag word goes through updateChangedFlags after OR-ing 1; $changed1 is
      // passed as stored. For example, $changed 4 becomes 5, while $changed1 stays as given.
      OrderSummarySection.SummaryRow(this.$title, this.$label, this.$content, this.$width, this.$height, this.$strings, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
      return Unit.INSTANCE;
   }

   public final ParagraphTheme $height;

   public final ParagraphTheme $strings;

   public final String $title;

   /**
    * Despite its name, this is a Function2 passed into SummaryRow as the slot after the two
    * themes.
    */
   public final Function2 $enabled;

   public final int $changed;

   /**
    * The second flag word, kept apart from $changed and forwarded unchanged.
    */
   public final int $changed1;

   /**
    * A long passed as the fourth argument of SummaryRow.
    */
   public final long $width;

   public final ModifierAlignment.Companion $content;

   public final String $label;

   public SofaStyledText(String title, String label, ModifierAlignment.Companion content, long width, ParagraphTheme height, ParagraphTheme strings, Function2 enabled, int changed, int changed1) {
      this.$title = title;
      this.$label = label;
      this.$content = content;
      this.$width = width;
      this.$height = height;
      this.$strings = strings;
      this.$enabled = enabled;
      this.$changed = changed;
      this.$changed1 = changed1;
   }
}
