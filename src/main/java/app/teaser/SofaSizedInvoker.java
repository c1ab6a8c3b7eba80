/*
 * A Compose callback (Composer, boxed Integer) that calls BabyStackKt.renderTeaser with the
 * captured picture teaser, visibility flag, scale, offset, modifier, multi-teaser module and
 * change callback, followed by the adjusted flags. It forwards a single teaser, whereas
 * SofaListInvoker passes a list to renderTeaserRow.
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

public final class SofaSizedInvoker implements Function2 {
  public final Teaser.PictureTeaser pdpItem;

  public final boolean visible;

  /**
   * scale and offset are forwarded as raw floats, with no range check or conversion here.
   */
  public final float scale;

  public final float offset;

  public final Modifier sofaState;

  public final MultiTeaserModule viewState;

  public final Function3 onChange;

  public final int flags;

  public SofaSizedInvoker(Teaser.PictureTeaser pdpItem, boolean visible, float scale, float offset,
      Modifier sofaState, MultiTeaserModule viewState, Function3 onChange, int flags) {
    this.pdpItem = pdpItem;
    this.visible = visible;
    this.scale = scale;
    this.offset = offset;
    this.sofaState = sofaState;
    this.viewState = viewState;
    this.onChange = onChange;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    // composerArg must be an Composer and changedArg a non-null Integer. Only the cast checks
    // changedArg, and its value is unused.
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // Bit 0 of the stored flags is set first, so 12 becomes 13, and then the result of
    // RecomposeScopeImplKt.updateChangedFlags is passed on.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    BabyStackKt.renderTeaser(pdpItem, visible, scale, offset, sofaState, viewState, onChange, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
