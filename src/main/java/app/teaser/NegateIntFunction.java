/*
 * Returns the boxed negation of an Integer argument, so 5 gives -5, and Integer.MIN_VALUE
 * overflows back to itself.
 */
package app.teaser;

import kotlin.jvm.functions.Function1;

public final class NegateIntFunction implements Function1 {
  @Override
  public Object invoke(Object value) {
    int number = ((Integer) value).intValue();
    return Integer.valueOf(-number);
  }
}
