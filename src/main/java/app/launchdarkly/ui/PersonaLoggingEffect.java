/*
 * Shows the label "LDContext" through FeaturesLabel, with null, zero or false for the remaining
 * parameters. When the incoming flags report no change and the composer permits, it skips and
 * keeps the earlier output.
 */
package app.launchdarkly.ui;

import app.slider.FeaturesLabelComposable;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class PersonaLoggingEffect implements Function2 {
  public PersonaLoggingEffect() {
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    int i = (Integer) flagsObj;
    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
      FeaturesLabelComposable.FeaturesLabel("LDContext", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
