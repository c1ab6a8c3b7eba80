/*
 * Unboxes its Integer argument, ignores the value and returns Unit, so a null argument throws.
 */
package app.plp;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NoOpIntLambda implements Function1 {
  @Override 
  public Object invoke(Object value) {
    ((Integer)value).intValue();
    return Unit.INSTANCE;
  }
}
