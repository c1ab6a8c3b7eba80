/*
 * Draws the persona search scaffold with the stored title, modifier, two actions and query-change
 * callback. No skip check is made here, so every invocation calls PersonaSearchScaffold with fixed
 * flags.
 */
package app.launchdarkly.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class StringContent implements Function2 {
  public final String title;
  public final Modifier modifier;
  public final Function0 firstAction;
  public final Function0 secondAction;
  public final Function1 onQueryChange;

  /**
   * All five values are fixed at construction, so a new title or callback needs a new instance.
   * The trailing int is not stored.
   */
  public StringContent(String title, Modifier modifier, Function0 firstAction, Function0 secondAction, Function1 onQueryChange, int i) {
    this.title = title;
    this.modifier = modifier;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.onQueryChange = onQueryChange;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    int i = (Integer) flagsObj;
    // The incoming flags are read but not forwarded. The scaffold always gets RecomposeScopeImplKt.updateChangedFlags(1).
    PersonaScreens.PersonaSearchScaffold(title, modifier, firstAction, secondAction, onQueryChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
