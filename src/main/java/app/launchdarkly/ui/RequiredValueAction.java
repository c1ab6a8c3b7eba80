/*
 * Runs a no-argument callback with two modes. Variant 0 runs the target as a function and returns
 * Unit. Any other value reads a Snapshot from the target state holder and returns that Snapshot
 * instead of Unit.
 */
package app.launchdarkly.ui;

import core.MissingValueException;
import kotlin.Unit;
import logging.Logger;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import state.Snapshot;

public final class RequiredValueAction implements Function0 {
  public final int variant;
  public final Object target;

  public RequiredValueAction(Object obj, int i) {
    this.variant = i;
    this.target = obj;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        ((Function0) this.target).invoke();
        return Unit.INSTANCE;
      default:
        Snapshot value = (Snapshot) ((MutableState) target).getValue();
        // A null state value is logged and thrown as MissingValueException, so callers of this
        // mode never receive null.
        if (value == null) {
          Logger.error("Required value was null.");
          throw new MissingValueException();
        } else {
          return value;
        }
    }
  }
}
