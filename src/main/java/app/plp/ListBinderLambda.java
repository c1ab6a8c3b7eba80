/*
 * Composable content that draws the captured title and items with PlpItemComponents.SpecList and
 * the captured modifier. It is used as a lambda of the form (Composer, Int) -> Unit.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class ListBinderLambda implements Function2 {
  public final Modifier modifier;

  public final String title;

  public final List items;

  /**
   * The changed argument is accepted but not stored, so it has no effect on rendering.
   */
  public ListBinderLambda(int changed, String title, List items, Modifier modifier) {
    this.modifier = modifier;
    this.title = title;
    this.items = items;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    // Casting the composer argument fails with ClassCastException if a non-Composer is passed.
    Composer composer = (Composer)composerObj;
    ((Integer)changedObj).getClass();
    // Renders SpecList with the captured title and items. Both changed values are ignored and
    // RecomposeScopeImplKt.updateChangedFlags(1) is passed instead.
    PlpItemComponents.SpecList(RecomposeScopeImplKt.updateChangedFlags(1), title, items, composer, modifier);
    return Unit.INSTANCE;
  }
}
