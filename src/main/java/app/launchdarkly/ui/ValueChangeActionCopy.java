/*
 * Runs a no-argument callback that reads the state's current value as a String when invoked and
 * passes it to the change callback. It returns Unit, and a non-string value makes the cast throw.
 */
package app.launchdarkly.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueChangeActionCopy implements Function0 {
  public final Function1 onValueChange;
  public final MutableState state;

  public ValueChangeActionCopy(Function1 function1, MutableState mutableState2) {
    onValueChange = function1;
    state = mutableState2;
  }

  @Override
  public final Object invoke() {
    String value = (String) state.getValue();
    onValueChange.invoke(value);
    return Unit.INSTANCE;
  }
}
