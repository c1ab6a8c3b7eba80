/*
 * Single-argument callback that removes the given key from the captured ErrorReporter cache and
 * returns Unit; the argument reaches remove unchanged.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import snapshot.ErrorReporter;

public final class CacheRemover implements Function1 {
   public final ErrorReporter cache;

   public CacheRemover(ErrorReporter cache) {
      this.cache = cache;
   }

   @Override
   public final Object invoke(Object chatEntry) {
      cache.remove(chatEntry);
      return Unit.INSTANCE;
   }
}
