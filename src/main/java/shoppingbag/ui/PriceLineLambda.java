package shoppingbag.ui;

public final class PriceLineLambda implements kotlin.jvm.functions.Function2 {
   public final String title;
   public final double amount;
   public final String currency;
   public final String suffix;
   private final int changedFlags;

   public PriceLineLambda(String title, double amount, String currency, String suffix, int changedFlags) {
      this.title = title;
      this.amount = amount;
      this.currency = currency;
      this.suffix = suffix;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object obj) {
      androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
      ((Integer)obj).getClass();
      // The flags passed on are the changedFlags the constructor received, with the force
      // bit 1 set.
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      java.lang.String title = this.title;
      double amount = this.amount;
      java.lang.String currency = this.currency;
      // suffix is read straight from the field. The order title, amount, currency, suffix must
      // match renderChargesAndIncentive.
      BagHeaderKt.renderChargesAndIncentive(title, amount, currency, suffix, currentComposer, updatedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
