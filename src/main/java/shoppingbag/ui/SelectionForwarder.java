/*
 * Passes an Integer selection on to the wrapped callback and returns Unit.
 */
package shoppingbag.ui;

public final class SelectionForwarder implements kotlin.jvm.functions.Function1 {
   public final kotlin.jvm.functions.Function1 onSelected;

   public SelectionForwarder(kotlin.jvm.functions.Function1 onSelected) {
      this.onSelected = onSelected;
   }

   @Override
   public final Object invoke(Object value) {
      Integer index = (Integer)value;
      // Unboxing here throws NullPointerException on a null value, and ClassCastException is
      // thrown earlier for a non-Integer.
      index.intValue();
      this.onSelected.invoke(index);
      return kotlin.Unit.INSTANCE;
   }
}
