package app.teaser;

import app.cms.modules.MultiCarouselModule;
import com.google.protobuf.r1_2;
import kotlin.Unit;
import k3.o_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import y3.Modifier2;

/**
 * Re-invokes TeaserModules.renderCarouselTeaser with the three captured values.
 */
public final class SofaPanelInvoker implements Function2 {
  public final Modifier2 sofaState;

  public final MultiCarouselModule panel;

  public final Function3 onChange;

  public final int flags;

  public SofaPanelInvoker(Modifier2 sofaState, MultiCarouselModule panel, Function3 onChange, int flags) {
    this.sofaState = sofaState;
    this.panel = panel;
    this.onChange = onChange;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    // changedArg must be a non-null Integer; only its type is checked.
    o_2 composer = (o_2) composerArg;
    ((Integer) changedArg).intValue();
    // Bit 0 is always set, so flags 2 becomes 3.
    int updatedFlags = r1_2.d(flags | 1);
    TeaserModules.renderCarouselTeaser(sofaState, panel, onChange, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
