package app.plp;

import app.network3.NetworkClient;
import app.plp2.PlpState;
import dispatch.Contexts;
import execution.Execution;
import kotlin.jvm.functions.Function0;
import layout.NetworkCall;
import androidx.compose.runtime.MutableState;

/**
 * Kind 0 reports whether the held state is currently loading. Any other kind needs a NetworkClient and
 * runs a network call on the default context.
 */
public final class StateCheckOrSheetLambda implements Function0 {
  public final int type;

  public final Object source;

  public StateCheckOrSheetLambda(Object source, int type) {
    this.type = type;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    switch (type) {
      case 0:
        return (PlpState)((MutableState)source).getValue() instanceof PlpState.LoadingState;
      default: {
        NetworkClient network2 = (NetworkClient)source;
        NetworkCall networkCall = new NetworkCall(network2, 1);
        return Execution.run(Contexts.DEFAULT, networkCall);
      }
    }
  }
}
