/*
 * A Compose callback (Composer, boxed Integer) that runs BrandsAnimatorViewKt.BrandsAnimatorList
 * again with the captured modifier, brands-animator module and change callback.
 */
package app.teaser;

import app.cms.modules.BrandsAnimatorModule;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class SofaCountInvoker implements Function2 {
  public final Modifier sofaState;

  public final BrandsAnimatorModule pageModel;

  public final Function3 onChange;

  public final int flags;

  public SofaCountInvoker(Modifier sofaState, BrandsAnimatorModule pageModel, Function3 onChange, int flags) {
    this.sofaState = sofaState;
    this.pageModel = pageModel;
    this.onChange = onChange;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // flags | 1 forces bit 0 on before RecomposeScopeImplKt.updateChangedFlags, so 4 becomes 5,
    // and the incoming changedArg never affects the flags.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    BrandsAnimatorViewKt.BrandsAnimatorList(sofaState, pageModel, onChange, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
