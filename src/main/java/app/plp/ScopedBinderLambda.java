package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Composable content for ItemColumn with the captured padding and modifier. Both changed values
 * are dropped and RecomposeScopeImplKt.updateChangedFlags(1) is passed.
 */
public final class ScopedBinderLambda implements Function2 {
  public final Modifier modifier;

  public final long padding;

  public ScopedBinderLambda(int changed, long padding, Modifier modifier) {
    this.modifier = modifier;
    this.padding = padding;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    Composer composer = (Composer)composerObj;
    ((Integer)changedObj).getClass();
    PlaceholderKt.ItemColumn(RecomposeScopeImplKt.updateChangedFlags(1), padding, composer, modifier);
    return Unit.INSTANCE;
  }
}
