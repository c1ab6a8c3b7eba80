/*
 * Supplies a value on demand: Unit for kind 0, FallbackValues.DEFAULT for every other kind.
 */
package app.pdp.sofa;

import kotlin.Unit;
import defaults.FallbackValues;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {

   public final int kind;

   @Override
   public final Object invoke() {
      // Any kind other than 0 leaves the switch and returns the fallback.
      switch (this.kind){
         case 0:
            return Unit.INSTANCE;
      }
      return FallbackValues.DEFAULT;

   }

   public DefaultValueProvider(int kind){
      this.kind = kind;
   }
}
