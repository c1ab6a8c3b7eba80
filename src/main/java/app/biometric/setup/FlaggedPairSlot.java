/*
 * Restart lambda that calls saveSignInDialog again with the two callbacks, the flag and the locale
 * scope captured at construction, using the composer it is handed.
 */
package app.biometric.setup;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import locale.LocaleDataProvider;
import androidx.compose.runtime.Composer;

public final class FlaggedPairSlot implements Function2 {
   public final boolean flag;
   public final Function0 first;
   public final Function0 second;
   public final LocaleDataProvider scope;
   public final int changed;

   public FlaggedPairSlot(Function0 first, Function0 second, boolean flag, LocaleDataProvider scope, int changed) {
      this.first = first;
      this.second = second;
      this.flag = flag;
      this.scope = scope;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer local = (Composer)composer;
      // Only the stored mask is used, with bit 0 set first: a stored 0 goes out as
      // updateChangedFlags(1), and the changed argument of invoke is ignored.
      SaveSignInDialogKt.saveSignInDialog(this.first, this.second, this.flag, this.scope, local, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
