/*
 * A Compose callback (Composer, boxed Integer) that calls ModuleRendererKt.renderTeaser with the
 * captured modifier, multi-teaser module, teaser and change callback, adding the adjusted flags
 * last.
 */
package app.teaser;

import app.cms.modules.MultiTeaserModule;
import app.cms.modules.Teaser;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class SofaStateInvoker implements Function2 {
  public final Modifier sofaState;

  public final MultiTeaserModule viewState;

  /**
   * Held as a plain Teaser and forwarded unchanged as the third argument.
   */
  public final Teaser layoutState;

  public final Function3 onChange;

  public final int flags;

  public SofaStateInvoker(Modifier sofaState, MultiTeaserModule viewState, Teaser layoutState, Function3 onChange, int flags) {
    this.sofaState = sofaState;
    this.viewState = viewState;
    this.layoutState = layoutState;
    this.onChange = onChange;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    // The casts throw unless composerArg is an Composer and changedArg a non-null Integer.
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // Bit 0 is forced on before RecomposeScopeImplKt.updateChangedFlags, so 16 becomes 17, and
    // changedArg's value is never read.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    ModuleRendererKt.renderTeaser(sofaState, viewState, layoutState, onChange, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
