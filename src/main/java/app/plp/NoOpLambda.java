/*
 * Composable body that emits nothing. When the composer allows skipping it jumps to the group end;
 * otherwise it just returns Unit.
 */
package app.plp;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class NoOpLambda implements Function2 {
  @Override 
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    int changed = (int)changedArg;
    if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
