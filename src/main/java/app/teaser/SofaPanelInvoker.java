/*
 * A Compose callback (Composer, boxed Integer) that runs TeaserModules.renderCarouselTeaser again
 * with the captured modifier, carousel module and change callback.
 */
package app.teaser;

import app.cms.modules.MultiCarouselModule;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class SofaPanelInvoker implements Function2 {
  public final Modifier sofaState;

  public final MultiCarouselModule panel;

  public final Function3 onChange;

  public final int flags;

  public SofaPanelInvoker(Modifier sofaState, MultiCarouselModule panel, Function3 onChange, int flags) {
    this.sofaState = sofaState;
    this.panel = panel;
    this.onChange = onChange;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // Bit 0 of the stored flags is forced on before RecomposeScopeImplKt.updateChangedFlags, so 0
    // becomes 1, and changedArg never reaches this value.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    TeaserModules.renderCarouselTeaser(sofaState, panel, onChange, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
