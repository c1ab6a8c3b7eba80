package shoppingbag.ui;

public final class ActionForwarder implements kotlin.jvm.functions.Function0 {
   public final kotlin.jvm.functions.Function0 action;

   public ActionForwarder(kotlin.jvm.functions.Function0 action) {
      this.action = action;
   }

   @Override
   public final Object invoke() {
      // Whatever action returns is dropped, and callers always get kotlin.Unit.INSTANCE.
      this.action.invoke();
      return kotlin.Unit.INSTANCE;
   }
}
