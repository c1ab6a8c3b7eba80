/*
 * Has two modes picked by which constructor was used: the two-argument form sets variant 1 and
 * builds the save-sign-in dialog, and the three-argument form sets variant 0 and draws the
 * centered top bar. In dialog mode each stored callback is wrapped, in StopDispatch and
 * CancelDispatch. The wrappers sit in consecutive remembered slots of the composer and are rebuilt
 * only when their callback changes.
 */
package app.launchdarkly.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.biometric.setup.SaveSignInContentKt;
import app.biometric.setup.StopDispatch;
import app.biometric.setup.CancelDispatch;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDualContent implements Function2 {
  public final int variant;
  public final Function0 first;
  public final Function0 second;

  /**
   * Fixes the mode to the save-sign-in dialog path.
   */
  public ComposableDualContent(Function0 function0, Function0 function02) {
    variant = 1;
    first = function0;
    second = function02;
  }

  private Object invokeSaveSignIn(Object composerObj, Object flagsObj) {
    Function0 onSave;
    Composer composer = (Composer) composerObj;
    int flags = (Integer) flagsObj;
    int result = flags & 1;
    boolean unchanged = (flags & 3) != 2;
    if (composer.shouldExecute(unchanged, result)) {
      onSave = first;
      boolean changed = composer.changed(onSave);
      Object x = composer.rememberedValue();

      if (changed || x == Composer.ComposerCompanion.Empty) {
        x = new StopDispatch(onSave, 0);
        composer.updateRememberedValue(x);
      }
      Function0 onStop = (Function0) x;

      // This is the second remembered slot. It must follow the first in the same order on every
      // composition, so that the composer reads each wrapper back from its own slot.
      onSave = second;
      changed = composer.changed(onSave);
      x = composer.rememberedValue();

      if (changed || x == Composer.ComposerCompanion.Empty) {
        x = new CancelDispatch(onSave, 0);
        composer.updateRememberedValue(x);
      }

      SaveSignInContentKt.SaveSignInDialogContent(onStop, (Function0) x, composer, 0);
    } else {
      composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }

  private Object invokeTopBar(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    int i = (Integer) flagsObj;
    // The incoming flags are read but not forwarded. The top bar always gets RecomposeScopeImplKt.updateChangedFlags(1).
    PersonaScreens.CenteredTopBar(first, second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    switch (variant) {
      case 0:
        return this.invokeTopBar(composerObj, flagsObj);
      default:
        return this.invokeSaveSignIn(composerObj, flagsObj);
    }
  }

  /**
   * The trailing int is not stored; it only selects this constructor, which picks the top-bar
   * path.
   */
  public ComposableDualContent(Function0 function0, Function0 function02, int i) {
    variant = 0;
    first = function0;
    second = function02;
  }
}
