/*
 * Composable content that calls PlaceholderKt.ItemBlock with the captured padding and returns
 * Unit.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class PaddingBinderLambda implements Function2 {
  public final long padding;

  public final int flags;

  public PaddingBinderLambda(int flags, long padding) {
    this.padding = padding;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    Composer composer = (Composer)composerObj;
    ((Integer)changedObj).intValue();
    // The incoming change value is discarded; OR-ing 1 into the captured flags marks the call as a
    // forced recomposition before updateChangedFlags adjusts them.
    int key = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    PlaceholderKt.ItemBlock(padding, composer, key);
    return Unit.INSTANCE;
  }
}
