/*
 * Draws the configuration screen from ConfigScreenKt, forwarding the stored config, modifier, two
 * actions and change callback. There is no skip check here, so each invocation calls the screen
 * with fixed flags.
 */
package app.launchdarkly.ui;

import app.debugconsole.LaunchDarklyConfig;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposableInputContent implements Function2 {
  public final LaunchDarklyConfig config;
  public final Modifier modifier;
  public final Function0 firstAction;
  public final Function0 secondAction;
  public final Function1 onChange;

  /**
   * The five values are captured once and stay fixed for the life of this object. The trailing int
   * is not kept.
   */
  public ComposableInputContent(LaunchDarklyConfig config, Modifier modifier, Function0 firstAction, Function0 secondAction, Function1 onChange, int i) {
    this.config = config;
    this.modifier = modifier;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.onChange = onChange;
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
