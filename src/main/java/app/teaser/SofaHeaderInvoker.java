/*
 * A Compose callback (Composer, boxed Integer) that calls TeaserModules.renderTextTeaser again
 * with the captured carousel module, text teaser and change callback.
 */
package app.teaser;

import app.cms.modules.MultiCarouselModule;
import app.cms.modules.Teaser;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SofaHeaderInvoker implements Function2 {
  public final MultiCarouselModule panel;

  public final Teaser.TextTeaser pageModel;

  public final Function3 onChange;

  public final int flags;

  public SofaHeaderInvoker(MultiCarouselModule panel, Teaser.TextTeaser pageModel, Function3 onChange, int flags) {
    this.panel = panel;
    this.pageModel = pageModel;
    this.onChange = onChange;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // Only the stored flags feed the call: bit 0 is set, so 2 becomes 3, and the result of
    // RecomposeScopeImplKt.updateChangedFlags is passed on.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    TeaserModules.renderTextTeaser(panel, pageModel, onChange, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
