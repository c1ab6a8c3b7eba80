package app.launchdarkly.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import java.util.Map;

/**
 * Renders ContextListScaffold over the given map, with a modifier and two actions. The constructor
 * int is not stored.
 */
public final class MapContent implements Function2 {
  public final Map entries;
  public final Modifier modifier;
  public final Function0 firstAction;
  public final Function0 secondAction;

  public MapContent(Map map, Modifier modifier2, Function0 function0, Function0 function02, int i) {
    entries = map;
    modifier = modifier2;
    firstAction = function0;
    secondAction = function02;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    int i = (Integer) flagsObj;
    Map map = entries;
    Modifier modifier2 = modifier;
    Function0 function0 = firstAction;
    Function0 function02 = secondAction;
    // The incoming flags are read but not forwarded. The scaffold always gets RecomposeScopeImplKt.updateChangedFlags(1).
    ContextScreens.ContextListScaffold(map, modifier2, function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
