/*
 * Runs the wrapped action and returns kotlin.Unit.INSTANCE, whatever kind holds.
 */
package shoppingbag.ui;

public final class ConditionalActionLambda implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final kotlin.jvm.functions.Function0 action;

   public ConditionalActionLambda(int kind, kotlin.jvm.functions.Function0 action) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      // Both branches call action.invoke() and return Unit, so kind does not change the result.
      switch (kind) {
         case 0:
            this.action.invoke();
            return kotlin.Unit.INSTANCE;
         default:
            this.action.invoke();
            return kotlin.Unit.INSTANCE;
      }
   }
}
