/*
 * Re-invokes AppSettingsScreen.SettingsScreen with the two actions, the view model, and the flags
 * and mask captured at construction. The changed value given at call time is unboxed but otherwise
 * ignored, so every call passes the same arguments.
 */
package app.settings;

import app.settings.viewmodel.AppSettingsViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogInvoker implements Function2 {
   public final Function0 primaryAction;
   public final Function0 secondaryAction;
   public final AppSettingsViewModel scope;
   /**
    * These are the stored flags; they go through updateChangedFlags only after bit 0 is forced on.
    */
   public final int changedFlags;
   /**
    * Handed to SettingsScreen unchanged as its last argument.
    */
   public final int mask;

   public ConfirmDialogInvoker(Function0 primaryAction, Function0 secondaryAction, AppSettingsViewModel scope, int changedFlags, int mask) {
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.scope = scope;
      this.changedFlags = changedFlags;
      this.mask = mask;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The call's changed value is ignored. Bit 0 is always set on the stored flags before
      // RecomposeScopeImplKt.updateChangedFlags, so 4 becomes 5.
      AppSettingsScreen.SettingsScreen(
         this.primaryAction, this.secondaryAction, this.scope, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.mask
      );
      return Unit.INSTANCE;
   }
}
