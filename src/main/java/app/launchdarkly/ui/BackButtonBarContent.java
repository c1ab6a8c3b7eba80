/*
 * Draws the back-button bar from ConfigFieldsKt with the stored modifier and back callback. It
 * makes no skip check of its own, so every invocation reaches BackButtonBar with the fixed flags.
 */
package app.launchdarkly.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class BackButtonBarContent implements Function2 {
  public final Modifier modifier;
  public final Function0 onBack;

  public BackButtonBarContent(Modifier modifier2, Function0 function0, int i) {
    modifier = modifier2;
    onBack = function0;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    // The incoming flags are ignored. BackButtonBar always gets RecomposeScopeImplKt.updateChangedFlags(7).
    int flags = RecomposeScopeImplKt.updateChangedFlags(7);
    ConfigFieldsKt.BackButtonBar(modifier, onBack, composer, flags);
    return Unit.INSTANCE;
  }
}
