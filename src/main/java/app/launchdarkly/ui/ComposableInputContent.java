package app.launchdarkly.ui;

import app.debugconsole.LaunchDarklyConfig;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Renders LaunchDarklyConfigScreen with the captured config, modifier, two actions and change
 * callback. The trailing constructor int is not stored.
 */
public final class ComposableInputContent implements Function2 {
  public final LaunchDarklyConfig config;
  public final Modifier modifier;
  public final Function0 firstAction;
  public final Function0 secondAction;
  public final Function1 onChange;

  public ComposableInputContent(LaunchDarklyConfig launchDarklyConfig, Modifier modifier2, Function0 function0, Function0 function02, Function1 function1, int i) {
    config = launchDarklyConfig;
    modifier = modifier2;
    firstAction = function0;
    secondAction = function02;
    onChange = function1;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    int i = (Integer) flagsObj;
    // The incoming flags are read but not forwarded. The screen always gets RecomposeScopeImplKt.updateChangedFlags(1).
    ConfigScreenKt.LaunchDarklyConfigScreen(config, modifier, firstAction, secondAction, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
