/*
 * Runs a no-argument callback whose behaviour depends on variant. Variant 0 calls the target as a
 * no-argument function, and any other value calls it as a one-argument function with Boolean.TRUE.
 * The target must implement the matching function type, or the cast throws.
 */
package app.launchdarkly.ui;

import core.ResultHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanOrUnitAction implements Function0 {
  public final int variant;
  public final ResultHolder target;

  public BooleanOrUnitAction(ResultHolder target, int i) {
    this.variant = i;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        ((Function0) target).invoke();
        return Unit.INSTANCE;
      default:
        ((Function1) target).invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
  }
}
