package app.launchdarkly.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueChangeAction implements Function0 {
  public final Function1 onValueChange;
  public final MutableState state;

  public ValueChangeAction(Function1 f1, MutableState state2) {
    onValueChange = f1;
    state = state2;
  }

  @Override
  public final Object invoke() {
    // Reads the state when invoked, not when built, so the callback gets the current string.
    String i = (String) state.getValue();
    onValueChange.invoke(i);
    return Unit.INSTANCE;
  }
}
