package app.teaser;

import app.cms.modules.MultiCarouselModule;
import com.google.protobuf.r1_2;
import kotlin.Unit;
import k3.o_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Re-invokes TeaserModules.renderModuleList with the captured panel, index and callback.
 */
public final class SofaIndexInvoker implements Function2 {
  public final MultiCarouselModule panel;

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
    o_2 composer = (o_2) composerArg;
    ((Integer) changedArg).intValue();
    // Bit 0 is always set before r1_2.d, so flags 10 becomes 11.
    int updatedFlags = r1_2.d(flags | 1);
    TeaserModules.renderModuleList(panel, index, onChange, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
