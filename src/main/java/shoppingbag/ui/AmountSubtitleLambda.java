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
   public final Object invoke(Object composer, Object obj) {
      androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
      ((Integer)obj).getClass();
      // Flags always come from the constant 1, so every call passes r1_2.d(1).
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      double amount = this.amount;
      java.lang.String title = this.title;
      java.lang.String subtitle = this.subtitle;
      // title and subtitle are both Strings, so swapping them compiles but changes what
      // renderPromotionValue receives.
      BagHeaderKt.renderPromotionValue(amount, title, subtitle, currentComposer, updatedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
