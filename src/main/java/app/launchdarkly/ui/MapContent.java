/*
 * Draws the context list scaffold from the stored map of entries, the modifier and two actions. It
 * makes no skip check, so every invocation reaches ContextListScaffold with fixed flags.
 */
package app.launchdarkly.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import java.util.Map;

public final class MapContent implements Function2 {
  public final Map entries;
  public final Modifier modifier;
  public final Function0 firstAction;
  public final Function0 secondAction;

  /**
   * The map is held by reference, so later compositions see changes the caller makes to it after
   * construction.
   */
  public MapContent(Map entries, Modifier modifier, Function0 firstAction, Function0 secondAction, int i) {
    this.entries = entries;
    this.modifier = modifier;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    int i = (Integer) flagsObj;
    // The incoming flags are read but not forwarded. The scaffold always gets RecomposeScopeImplKt.updateChangedFlags(1).
    ContextScreens.ContextListScaffold(entries, modifier, firstAction, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
