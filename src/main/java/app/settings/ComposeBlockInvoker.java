/*
 * Draws AppSettingsScreen.SettingsHeader with the two stored actions and flags 0, or skips the
 * group when the composer reports that it can be skipped.
 */
package app.settings;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeBlockInvoker implements Function2 {
   public final Function0 primaryAction;
   public final Function0 secondaryAction;

   public ComposeBlockInvoker(Function0 primaryAction, Function0 secondaryAction) {
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The value is cast to Integer and unboxed, so a null changed value throws
      // NullPointerException.
      int changed = (Integer)changedArg;
      // When the low two bits equal 2, the call is marked unchanged; shouldExecute weighs that
      // together with bit 0.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         AppSettingsScreen.SettingsHeader(this.primaryAction, this.secondaryAction, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
