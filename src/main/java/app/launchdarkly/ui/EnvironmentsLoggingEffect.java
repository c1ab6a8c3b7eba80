/*
 * Shows the label "Environments" through FeaturesLabel, with null, zero or false for the remaining
 * parameters. It skips drawing again when the flags and composer allow.
 */
package app.launchdarkly.ui;

import app.slider.FeaturesLabelComposable;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class EnvironmentsLoggingEffect implements Function2 {
  public EnvironmentsLoggingEffect() {
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    int i = (Integer) flagsObj;
    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
      FeaturesLabelComposable.FeaturesLabel("Environments", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
