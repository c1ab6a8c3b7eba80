/*
 * Composable content lambda that wraps a ComposableDualContent holding the two stored callbacks in
 * a composable lambda. It renders that lambda through LocaleCompose.ProvideLocale with the stored
 * locale scope, or skips when the composer allows it.
 */
package app.biometric.setup;

import app.launchdarkly.ui.ComposableDualContent;
import app.util2.LocaleCompose;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import composable.ComposableLambdaFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import locale.LocaleDataProvider;
import androidx.compose.runtime.Composer;

public final class PairedContentSlot implements Function2 {
   public final LocaleDataProvider scope;
   public final Function0 onFirst;
   public final Function0 onSecond;

   public PairedContentSlot(LocaleDataProvider scope, Function0 onFirst, Function0 onSecond) {
      this.scope = scope;
      this.onFirst = onFirst;
      this.onSecond = onSecond;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer local = (Composer)composer;
      int changedFlags = (Integer)changed;
      // Runs unless the low two bits equal 2 and the composer permits skipping; for example
      // changed=6 has low bits 2 and may skip, while changed=5 has low bits 1 and runs.
      if (local.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
         ComposableLambdaImpl lambda = ComposableLambdaFactory.create(-1009972163, new ComposableDualContent(onFirst, onSecond), local);
         LocaleCompose.ProvideLocale(scope, lambda, local, 48);
      } else {
         // Skipping leaves the earlier dual content in place without rebuilding the lambda.
         local.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
