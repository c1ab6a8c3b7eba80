/*
 * A Compose callback (Composer, boxed Integer) that calls TeaserModules.renderModuleList with the
 * captured carousel module, integer index and change callback, and SofaOffsetInvoker holds the
 * same fields and makes the same call.
 */
package app.teaser;

import app.cms.modules.MultiCarouselModule;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SofaIndexInvoker implements Function2 {
  public final MultiCarouselModule panel;

  /**
   * The index is passed through unchanged, with no range check here.
   */
  public final int index;

  public final Function3 onChange;

  public final int flags;

  public SofaIndexInvoker(MultiCarouselModule panel, int index, Function3 onChange, int flags) {
    this.panel = panel;
    this.index = index;
    this.onChange = onChange;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // Bit 0 is always set before RecomposeScopeImplKt.updateChangedFlags, so flags 10 becomes 11.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    TeaserModules.renderModuleList(panel, index, onChange, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
