package app.teaser;

import app.cms.modules.MultiTeaserModule;
import app.cms.modules.Teaser;
import com.google.protobuf.r1_2;
import ex.i0_2;
import k3.o_2;
import ux.p_2;
import ux.q_2;

/**
 * Re-invokes ModuleScreenKt.ModuleItem with the captured arguments in constructor order.
 */
public final class SofaFlagInvoker implements p_2 {
  public final MultiTeaserModule viewState;

  public final Teaser.PictureTeaser item;

  public final boolean enabled;

  public final q_2 onChange;

  public final int flags;

  public SofaFlagInvoker(MultiTeaserModule viewState, Teaser.PictureTeaser item, boolean enabled,
      q_2 onChange, int flags) {
    this.viewState = viewState;
    this.item = item;
    this.enabled = enabled;
    this.onChange = onChange;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    o_2 composer = (o_2) composerArg;
    ((Integer) changedArg).intValue();
    // Bit 0 is always set: flags 0 becomes 1, and flags 3 stays 3.
    int updatedFlags = r1_2.d(flags | 1);
    ModuleScreenKt.ModuleItem(viewState, item, enabled, onChange, composer, updatedFlags);
    return i0_2.a;
  }
}
