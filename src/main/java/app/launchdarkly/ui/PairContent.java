/*
 * Draws the centered top bar with the stored back and action callbacks, passing 0 as its flags. It
 * skips when the low two flag bits equal 2 and the composer allows, as with flags 2. With flags 0
 * or 1 the first argument to shouldExecute is true, so it runs.
 */
package app.launchdarkly.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairContent implements Function2 {
  public final Function0 onBack;
  public final Function0 onAction;

  public PairContent(Function0 onBack, Function0 onAction) {
    this.onBack = onBack;
    this.onAction = onAction;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    int flags = (Integer) flagsObj;
    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
      PersonaScreens.CenteredTopBar(onBack, onAction, composer, 0);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
