package app.launchdarkly.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders the centered top bar with back and action callbacks.
 */
public final class PairContent implements Function2 {
  public final Function0 onBack;
  public final Function0 onAction;

  public PairContent(Function0 onBack2, Function0 onAction2) {
    onBack = onBack2;
    onAction = onAction2;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    int i = (Integer) flagsObj;
    // The top bar is drawn only when the composer says to execute. Otherwise the group is skipped.
    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
      PersonaScreens.CenteredTopBar(onBack, onAction, composer, 0);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
