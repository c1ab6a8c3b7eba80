/*
 * Composable content that calls PlaceholderKt.ItemRow with the captured padding and modifier and
 * returns Unit.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LayoutBinderLambda implements Function2 {
  public final long padding;

  public final Modifier modifier;

  public final int flags;

  public LayoutBinderLambda(int flags, long padding, Modifier modifier) {
    this.padding = padding;
    this.modifier = modifier;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    Composer composer = (Composer)composerObj;
    ((Integer)changedObj).intValue();
    // The incoming change value is cast and then discarded. Setting bit 1 on the captured flags
    // before updateChangedFlags forces the row to treat the call as a recomposition, whatever the
    // caller reported.
    PlaceholderKt.ItemRow(RecomposeScopeImplKt.updateChangedFlags(flags | 1), padding, composer, modifier);
    return Unit.INSTANCE;
  }
}
