/*
 * Follows the same remember-then-show pattern as the ActionLambda variant, but wraps the stored
 * action in a ThunkRunnable with 1 as its second argument. It passes ComposableSingletons.lambda3
 * as the sheet content.
 */
package app.launchdarkly.ui;

import app.slider.ModalSheetComposable;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import unnamed.ThunkRunnable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionCallContentTwo implements Function2 {
  public final Function0 action;

  public ActionCallContentTwo(Function0 function0) {
    action = function0;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Function0 onAction;
    Composer composer = (Composer) composerObj;
    int i = (Integer) flagsObj;
    // With flags 2 the first argument is false and the force bit is 0, so the composer may skip
    // and skipToGroupEnd keeps the last output. With flags 1 the first argument is true, so the
    // body runs.
    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
      onAction = action;
      boolean changed = composer.changed(onAction);
      Object x = composer.rememberedValue();
      if (changed || x == Composer.Companion.getEmpty()) {
        x = new ThunkRunnable(onAction, 1);
        composer.updateRememberedValue(x);
      }
      ModalSheetComposable.ModalSheet((Function0) x, null, false, null, null, null, ComposableSingletons.lambda3, composer, 1572864, 62);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
