/*
 * Builds a count suffix on each call. For example, count 3, unit "items" and showCount true give "
 * (3 items)".
 */
package shoppingbag.ui;

public final class CountLabelProvider implements kotlin.jvm.functions.Function0 {
   public final int count;
   public final boolean showCount;
   public final String unit;

   public CountLabelProvider(String unit, int count, boolean showCount) {
      this.count = count;
      this.showCount = showCount;
      this.unit = unit;
   }

   @Override
   public final Object invoke() {
      int count = this.count;
      // A zero or negative count, or showCount false, gives the empty string.
      if (count > 0 && this.showCount) {
         return " (" + count + " " + this.unit + ")";
      }
      return "";
   }
}
