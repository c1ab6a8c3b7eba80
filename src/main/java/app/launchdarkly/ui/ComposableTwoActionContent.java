/*
 * Draws the configuration fields from ConfigScreenKt using the stored config, the select callback
 * and two further actions. There is no skip check, so every call reaches ConfigFields.
 */
package app.launchdarkly.ui;

import app.debugconsole.LaunchDarklyConfig;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableTwoActionContent implements Function2 {
  public final LaunchDarklyConfig config;
  public final Function0 onSelect;
  public final Function0 firstAction;
  public final Function0 secondAction;

  /**
   * The second, third and fourth arguments map in order to onSelect, firstAction and secondAction.
   * Swapping them at a call site changes which callback ConfigFields receives in each position.
   */
  public ComposableTwoActionContent(LaunchDarklyConfig launchDarklyConfig, Function0 function0, Function0 function02, Function0 function03, int i) {
    config = launchDarklyConfig;
    onSelect = function0;
    firstAction = function02;
    secondAction = function03;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    // The incoming flags are ignored. ConfigFields always gets RecomposeScopeImplKt.updateChangedFlags(1).
    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
    ConfigScreenKt.ConfigFields(config, onSelect, firstAction, secondAction, composer, flags);
    return Unit.INSTANCE;
  }
}
