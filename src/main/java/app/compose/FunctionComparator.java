/*
 * Adapts an OrderComparator to java.util.Comparator by invoking it on both values and unboxing its
 * Number result as the comparison int.
 */
package app.compose;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
   public final OrderComparator function;

   public FunctionComparator(OrderComparator function) {
      this.function = function;
   }

   @Override
   public final int compare(Object first, Object second) {
      return ((Number)this.function.invoke(first, second)).intValue();
   }
}
