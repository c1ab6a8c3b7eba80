/*
 * Shows an action button with the shared back painter and the description "Back". When the
 * incoming flags report no change and the composer allows skipping, it skips instead of drawing
 * again.
 */
package app.launchdarkly.ui;

import app.chat.IconPainters;
import app.slider.ActionButtonComposable;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class BackIconContent implements Function2 {
  public BackIconContent() {
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    int i = (Integer) flagsObj;
    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
      ActionButtonComposable.ActionButton(IconPainters.backPainter(), "Back", null, 0L, composer, 48, 12);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
