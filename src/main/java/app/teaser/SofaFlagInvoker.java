/*
 * A Compose callback (Composer, boxed Integer) that calls ModuleScreenKt.ModuleItem with the
 * captured multi-teaser module, picture teaser, enabled flag and change callback.
 */
package app.teaser;

import app.cms.modules.MultiTeaserModule;
import app.cms.modules.Teaser;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SofaFlagInvoker implements Function2 {
  public final MultiTeaserModule viewState;

  public final Teaser.PictureTeaser item;

  public final boolean enabled;

  public final Function3 onChange;

  public final int flags;

  public SofaFlagInvoker(MultiTeaserModule viewState, Teaser.PictureTeaser item, boolean enabled,
      Function3 onChange, int flags) {
    this.viewState = viewState;
    this.item = item;
    this.enabled = enabled;
    this.onChange = onChange;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // Bit 0 is set on the stored flags before RecomposeScopeImplKt.updateChangedFlags, so 8
    // becomes 9, and changedArg's value plays no part.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    ModuleScreenKt.ModuleItem(viewState, item, enabled, onChange, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
