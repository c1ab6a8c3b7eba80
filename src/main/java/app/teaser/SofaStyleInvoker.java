/*
 * A Compose callback (Composer, boxed Integer) that calls TeaserModules.renderItem with the
 * captured carousel module, teaser, modifier and change callback, and like SofaMeasureInvoker it
 * keeps no flags field.
 */
package app.teaser;

import app.cms.modules.MultiCarouselModule;
import app.cms.modules.Teaser;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class SofaStyleInvoker implements Function2 {
  public final MultiCarouselModule panel;

  /**
   * Held as a plain Teaser and passed second to renderItem.
   */
  public final Teaser state;

  public final Modifier sofaState;

  public final Function3 onChange;

  public SofaStyleInvoker(MultiCarouselModule panel, Teaser state, Modifier sofaState, Function3 onChange,
      int flags) {
    this.panel = panel;
    this.state = state;
    this.sofaState = sofaState;
    this.onChange = onChange;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // RecomposeScopeImplKt.updateChangedFlags always receives 1 here; the constructor's flags argument is not stored.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
    TeaserModules.renderItem(panel, state, sofaState, onChange, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
