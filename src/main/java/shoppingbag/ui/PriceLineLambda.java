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
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The flags passed on are the changedFlags the constructor received, with the force
      // bit 1 set.
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // The order title, amount, currency, suffix must match renderChargesAndIncentive.
      BagHeaderKt.renderChargesAndIncentive(this.title, this.amount, this.currency, suffix, composer, updatedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
