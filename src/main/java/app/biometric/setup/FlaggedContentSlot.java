/*
 * Restart lambda that runs BiometricSetupSheet again with the callback, biometric type, label, two
 * booleans and locale scope captured at construction, using the composer it is handed.
 */
package app.biometric.setup;

import app.biometrics.BiometricType;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.locale.LocaleDataProvider;
import androidx.compose.runtime.Composer;

public final class FlaggedContentSlot implements Function2 {
   public final Function1 block;
   public final BiometricType state;
   public final String label;
   public final boolean enabled;
   public final boolean visible;
   public final LocaleDataProvider scope;
   /**
    * Mask captured from the original call and reused unchanged on every invoke, so each replay
    * starts from the same value.
    */
   public final int changed;

   public FlaggedContentSlot(Function1 block, BiometricType state, String label, boolean enabled, boolean visible, LocaleDataProvider scope, int changed) {
      this.block = block;
      this.state = state;
      this.label = label;
      this.enabled = enabled;
      this.visible = visible;
      this.scope = scope;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Example: a stored mask of 6 reaches the sheet as updateChangedFlags(7), so every replay
      // sets bit 0 whatever the earlier call passed.
      Composer local = (Composer)composer;
      // Bit 0 of the stored changed value is set before conversion; no parameter takes its default.
      // The changed argument passed to invoke is not used.
      BiometricSetupSheetKt.BiometricSetupSheet(this.block, this.state, this.label, this.enabled, this.visible, this.scope, local, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
      return Unit.INSTANCE;
   }
}
