/*
 * Recomposition callback for the order-value row. It passes a stored BagState and two strings to
 * BagHeaderKt.renderOrderValue.
 */
package shoppingbag.ui;

public final class ItemDetailsLambda implements kotlin.jvm.functions.Function2 {
   public final shoppingbag.state.BagState details;
   public final String title;
   public final String subtitle;

   public ItemDetailsLambda(shoppingbag.state.BagState details, String title, String subtitle, int changedFlags) {
      this.details = details;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The constructor's flags are not stored here, so updateChangedFlags always gets 1.
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      BagHeaderKt.renderOrderValue(this.details, this.title, this.subtitle, composer, updatedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
