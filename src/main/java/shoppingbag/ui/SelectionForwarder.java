package shoppingbag.ui;

public final class SelectionForwarder implements ux.l_2 {
   public final ux.l_2 onSelected;

   public SelectionForwarder(ux.l_2 onSelected) {
      this.onSelected = onSelected;
   }

   @Override
   public final Object invoke(Object value) {
      // value must be an Integer. A null fails at intValue before onSelected runs.
      Integer index = (Integer)value;
      index.intValue();
      this.onSelected.invoke(index);
      return ex.i0_2.a;
   }
}
