package shoppingbag.ui;

public final class ActionForwarder implements ux.a_2 {
   public final ux.a_2 action;

   public ActionForwarder(ux.a_2 action) {
      this.action = action;
   }

   @Override
   public final Object invoke() {
      // Whatever action returns is dropped, and callers always get ex.i0_2.a.
      this.action.invoke();
      return ex.i0_2.a;
   }
}
