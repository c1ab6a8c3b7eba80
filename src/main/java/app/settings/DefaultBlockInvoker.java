package app.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws the same header as ComposeBlockInvoker, but without testing the changed bits first.
 */
public final class DefaultBlockInvoker implements Function2 {
   public final Function0 primaryAction;
   public final Function0 secondaryAction;

   // the flags argument is not kept; the header is always invoked with flags derived from 1
   public DefaultBlockInvoker(Function0 primaryAction, Function0 secondaryAction, int changedFlags) {
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // RecomposeScopeImplKt.updateChangedFlags always receives 1 here, so every call passes the same flags.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      AppSettingsScreen.SettingsHeader(this.primaryAction, this.secondaryAction, composer, flags);
      return Unit.INSTANCE;
   }
}
