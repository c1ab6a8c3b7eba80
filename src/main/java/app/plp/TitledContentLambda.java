package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Composable content that shows the item number with the captured label and modifier. The
 * constructor's changed value is not kept, and RecomposeScopeImplKt.updateChangedFlags(49) is passed instead.
 */
public final class TitledContentLambda implements Function2 {
  public final String label;

  public final Modifier modifier;

  public TitledContentLambda(int changed, String label, Modifier modifier) {
    this.label = label;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    Composer composer = (Composer)composerObj;
    ((Integer)changedObj).getClass();
    ItemNumberTextKt.showItemNumber(RecomposeScopeImplKt.updateChangedFlags(49), label, composer, modifier);
    return Unit.INSTANCE;
  }
}
