/*
 * Supplier that returns a new, empty HashSet on every call, so no two callers share one set.
 */
package app.ui.content;

import kotlin.jvm.functions.Function0;
import java.util.HashSet;

public final class HashSetFactory implements Function0 {
   @Override
   public final Object invoke() {
      return new HashSet<>();
   }
}
