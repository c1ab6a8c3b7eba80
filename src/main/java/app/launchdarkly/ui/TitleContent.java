/*
 * Draws the environment list with the selected environment, the list of environments, the select
 * callback and the modifier. There is no skip check, so each invocation calls EnvironmentList.
 */
package app.launchdarkly.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class TitleContent implements Function2 {
  public final Modifier modifier;
  public final List environments;
  public final String selectedEnvironment;
  public final Function1 onSelect;

  /**
   * Takes an int that is not stored, then the selected name, the list, the callback and the
   * modifier. The modifier comes last here but fourth in the EnvironmentList call.
   */
  public TitleContent(int i, String selectedEnvironment, List environments, Function1 onSelect, Modifier modifier) {
    this.modifier = modifier;
    this.environments = environments;
    this.selectedEnvironment = selectedEnvironment;
    this.onSelect = onSelect;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    int i = (Integer) flagsObj;
    // EnvironmentList (ConfigFields.kt) takes its four values, then the composer and the flags (force only).
    ConfigFieldsKt.EnvironmentList(selectedEnvironment, environments, onSelect, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));

    return Unit.INSTANCE;
  }
}
