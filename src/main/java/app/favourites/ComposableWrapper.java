/*
 * Adapts a ComposableLambdaImpl to a plain two-argument function that takes a Composer and an
 * Integer of change flags, running the wrapped content unless the composer says the group can be
 * skipped.
 */
package app.favourites;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableWrapper implements Function2 {
   public final ComposableLambdaImpl content;

   public ComposableWrapper(ComposableLambdaImpl content) {
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // When the low two bits of changed equal 2, the first argument is false, so shouldExecute
      // may let the group be skipped; otherwise the content always runs.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // The content always gets the fixed value 6, not the incoming flags.
         Integer contentFlags = 6;
         this.content.invoke(composer, contentFlags);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
