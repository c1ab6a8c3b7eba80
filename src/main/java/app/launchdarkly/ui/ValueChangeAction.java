/*
 * Runs a no-argument callback that reads the current string from the stored state at call time and
 * hands it to the change callback. It reports the value held at invocation, not one captured at
 * construction, and a non-string value makes the cast throw.
 */
package app.launchdarkly.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueChangeAction implements Function0 {
  public final Function1 onValueChange;
  public final MutableState state;

  public ValueChangeAction(Function1 onValueChange, MutableState state) {
    this.onValueChange = onValueChange;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    String value = (String) state.getValue();
    onValueChange.invoke(value);
    return Unit.INSTANCE;
  }
}
