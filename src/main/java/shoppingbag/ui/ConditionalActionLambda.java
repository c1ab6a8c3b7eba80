package shoppingbag.ui;

public final class ConditionalActionLambda implements ux.a_2 {
   public final int kind;
   public final ux.a_2 action;

   public ConditionalActionLambda(int kind, ux.a_2 action) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      // Both kinds invoke action exactly once, so kind does not change behaviour.
      switch (kind) {
         case 0:
            this.action.invoke();
            return ex.i0_2.a;
         default:
            this.action.invoke();
            return ex.i0_2.a;
      }
   }
}
