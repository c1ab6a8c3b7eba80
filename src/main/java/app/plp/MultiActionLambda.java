/*
 * Runs one of three actions on the captured target, chosen by kind, and casts the target to the
 * type that action needs. A target of the wrong type fails with ClassCastException.
 */
package app.plp;

import app.calls.ProductCalls;
import app.navigation.types.NavController;
import app.plp2.PlpConfig;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class MultiActionLambda implements Function0 {
  public final int kind;

  public final Object target;

  public MultiActionLambda(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        // Returns whatever ProductCalls.createFromConfig produces for the PlpConfig.
        return ProductCalls.createFromConfig((PlpConfig)target);
      case 1: {
        Function0 function0 = (Function0)target;
        function0.invoke();
        return Unit.INSTANCE;
      }
      default:
        // The return value is navigateUp's own result, passed through as is.
        return ((NavController)target).navigateUp();
    }
  }
}
