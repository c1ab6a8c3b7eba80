/*
 * Re-invokes AppSettingsScreen.ConfirmDialog with the two stored actions and the flags captured at
 * construction, so each call draws the dialog with the same arguments.
 */
package app.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenInvoker implements Function2 {
   public final Function0 primaryAction;
   public final Function0 secondaryAction;
   /**
    * For example, a stored 2 is sent through updateChangedFlags as 3; the changed argument at call
    * time never affects it.
    */
   public final int changedFlags;

   public ScreenInvoker(Function0 primaryAction, Function0 secondaryAction, int changedFlags) {
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Bit 0 is always set before RecomposeScopeImplKt.updateChangedFlags. The call's changed value is ignored.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      AppSettingsScreen.ConfirmDialog(this.primaryAction, this.secondaryAction, composer, flags);
      return Unit.INSTANCE;
   }
}
