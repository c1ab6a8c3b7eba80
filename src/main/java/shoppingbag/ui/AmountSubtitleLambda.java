/*
 * Recomposition callback for the promotion row. It stores an amount and two strings, and on each
 * invoke passes them, with the composer, to BagHeaderKt.renderPromotionValue.
 */
package shoppingbag.ui;

public final class AmountSubtitleLambda implements kotlin.jvm.functions.Function2 {
   public final double amount;
   public final String title;
   public final String subtitle;

   public AmountSubtitleLambda(double amount, String title, String subtitle, int changedFlags) {
      this.amount = amount;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The flags are built from the literal 1, so repeated invocations always ask for the same
      // forced recomposition.
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      BagHeaderKt.renderPromotionValue(this.amount, this.title, this.subtitle, composer, updatedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
