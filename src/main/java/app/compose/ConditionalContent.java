/*
 * Wraps a composable lambda so that it runs with a fixed Choice argument only when the composer
 * says the group must execute.
 */
package app.compose;

import kotlin.Unit;

public final class ConditionalContent implements kotlin.jvm.functions.Function2 {
   public final Choice block;
   public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

   public ConditionalContent(androidx.compose.runtime.internal.ComposableLambdaImpl content, Choice block) {
      this.content = content;
      this.block = block;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // With changed 2 the first argument is false, which lets the composer skip; with changed 0
      // or 1 it is true, so content runs with flags 0.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         this.content.invoke(this.block, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
