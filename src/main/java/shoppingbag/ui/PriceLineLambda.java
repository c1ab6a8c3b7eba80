package shoppingbag.ui;

public final class PriceLineLambda implements kotlin.jvm.functions.Function2 {
   public final String title;
   public final double amount;
   public final String currency;
   public final String suffix;

   public PriceLineLambda(String title, double amount, String currency, String suffix, int changedFlags) {
      this.title = title;
      this.amount = amount;
      this.currency = currency;
      this.suffix = suffix;
   }

   @Override
   public final Object invoke(Object composer, Object obj) {
      k3.o_2 currentComposer = (k3.o_2)composer;
      ((Integer)obj).getClass();
      // The flags passed on always start from the constant 1, whatever changedFlags the
      // constructor received.
      int updatedFlags = com.google.protobuf.r1_2.d(1);
      java.lang.String title = this.title;
      double amount = this.amount;
      java.lang.String currency = this.currency;
      // suffix is read straight from the field. The order title, amount, currency, suffix must
      // match renderChargesAndIncentive.
      BagHeaderKt.renderChargesAndIncentive(title, amount, currency, suffix, currentComposer, updatedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
