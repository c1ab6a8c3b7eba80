/*
 * Supplier that returns FieldValue.DEFAULT on every call, taking no input.
 */
package app.main;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
   @Override
   public final Object invoke() {
      return FieldValue.DEFAULT;
   }
}
