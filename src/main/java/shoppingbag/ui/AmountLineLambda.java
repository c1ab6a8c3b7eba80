/*
 * Recomposition callback for the subtotal row. invoke casts the composer, checks that the second
 * argument is an Integer, and hands the stored amount, title and subtitle to
 * BagHeaderKt.renderSubtotal.
 */
package shoppingbag.ui;

public final class AmountLineLambda implements kotlin.jvm.functions.Function2 {
   public final double amount;
   public final String title;
   public final String subtitle;

   public AmountLineLambda(double amount, String title, String subtitle, int changedFlags) {
      this.amount = amount;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The flags come from the constant 1, not from any stored value, so every re-entry passes
      // only the force bit through updateChangedFlags.
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      BagHeaderKt.renderSubtotal(this.amount, this.title, this.subtitle, composer, updatedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
