package app.teaser;

import ux.l_2;

public final class NegateIntFunction implements l_2 {
  @Override
  public Object invoke(Object value) {
    // value must be a non-null Integer. Integer.MIN_VALUE negates to itself.
    int number = ((Integer) value).intValue();
    return Integer.valueOf(-number);
  }
}
