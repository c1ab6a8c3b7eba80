/*
 * Holds a BagNotification, a float alpha, a Function0 and two ints, and calls
 * DiscrepancyBanner.showDiscrepancyBanner with them and the Composer each time invoke runs. The
 * callback is forwarded, not called.
 */
package shoppingbag.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import notification.BagNotification;

public final class StyleDispatchAction implements Function2 {

   public final BagNotification theme;
   public final float alpha;
   public final Function0 callback;
   public final int flags;
   public final int mode;


   /**
    * The parameter order matches the argument order of showDiscrepancyBanner, except that the
    * Composer and the updated flags sit between callback and mode.
    */
   public StyleDispatchAction(BagNotification bagTheme, float alpha, Function0 function0, int flags, int mode) {
      this.theme = bagTheme;
      this.alpha = alpha;
      this.callback = function0;
      this.flags = flags;
      this.mode = mode;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object intFlag) {
      // The Integer argument is only cast; its value influences neither flags nor mode.
      Composer composer2 = (Composer)composer;
      ((Integer)intFlag).getClass();
      int i = this.flags | 1;
      // mode goes last, after the RecomposeScopeImplKt.updateChangedFlags value, unchanged. Only flags gets bit 0 set, so 2 becomes
      // 3.
      DiscrepancyBanner.showDiscrepancyBanner(this.theme, this.alpha, this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(i), this.mode);
      return Unit.INSTANCE;
   }
}
