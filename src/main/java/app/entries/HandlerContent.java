/*
 * Composable content for a NavEntry that passes the entry's contentKey and a remembered lambda
 * rendering that entry to the held value's e method, skipping when the composer allows.
 */
package app.entries;

import kotlin.Unit;

public final class HandlerContent implements kotlin.jvm.functions.Function3 {
   public final v3.f_2 value;

   public HandlerContent(v3.j_2 value) {
      this.value = value;
   }

   @Override
   public Object invoke(Object entryArg, Object composerArg, Object changedArg) {
      NavEntry entry = (NavEntry)entryArg;
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      int flags = changed;
      // When the entry's bits are unset, composer.changed fills them: 4 if the entry differs from
      // last time, else 2; for changed 0 and an equal entry, flags becomes 2.
      if ((changed & 6) == 0) {
         short bit;
         if (composer.changed(entry)) {
            bit = 4;
         } else {
            bit = 2;
         }

         flags = changed | bit;
      }

      // Only flags whose bits 0, 1 and 4 read 18 let the composer skip; flags 2 masks to 2, so the
      // body runs.
      if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
         Object key = entry.contentKey;
         androidx.compose.runtime.internal.ComposableLambdaImpl content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(121262920, new ComposableAdapter(entry, 0), composer);
         this.value.e(key, content, composer, 48);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
