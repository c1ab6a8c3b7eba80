/*
 * Keeps two callbacks and a mask, so that the composer can run the save sign-in content again
 * later with whichever composer it passes in.
 */
package app.biometric.setup;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Replays SaveSignInDialogContent with both callbacks.
 */
public final class PlainPairSlot implements Function2 {
   public final Function0 first;
   public final Function0 second;
   public final int changed;

   public PlainPairSlot(Function0 first, Function0 second, int changed) {
      this.first = first;
      this.second = second;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer local = (Composer)composer;
      // The changed argument of invoke is ignored; the stored mask gains bit 0 first, so 8 is sent
      // as updateChangedFlags(9).
      SaveSignInContentKt.SaveSignInDialogContent(this.first, this.second, local, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
