package shoppingbag.ui;

public final class ItemDetailsLambda implements kotlin.jvm.functions.Function2 {
   public final shoppingbag.state.BagState details;
   public final String title;
   public final String subtitle;

   public ItemDetailsLambda(shoppingbag.state.BagState bagState, String title, String subtitle, int changedFlags) {
      this.details = bagState;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   public final Object invoke(Object composer, Object obj) {
      androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
      ((Integer)obj).getClass();
      // Flags always start from the constant 1, so every call passes r1_2.d(1).
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      shoppingbag.state.BagState details = this.details;
      String title = this.title;
      String subtitle = this.subtitle;
      // details, title and subtitle go to renderOrderValue in that order. The two strings can be
      // swapped without a compile error.
      BagHeaderKt.renderOrderValue(details, title, subtitle, currentComposer, updatedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
