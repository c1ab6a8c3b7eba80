package app.teaser;

import app.cms.modules.MultiCarouselModule;
import app.cms.modules.Teaser;
import com.google.protobuf.r1_2;
import kotlin.Unit;
import k3.o_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import y3.Modifier2;

/**
 * Re-invokes TeaserModules.renderItem with the captured panel, teaser, modifier and callback.
 */
public final class SofaStyleInvoker implements Function2 {
  public final MultiCarouselModule panel;

  public final Teaser state;

  public final Modifier2 sofaState;

  public final Function3 onChange;

  public SofaStyleInvoker(MultiCarouselModule panel, Teaser state, Modifier2 sofaState, Function3 onChange,
      int flags) {
    this.panel = panel;
    this.state = state;
    this.sofaState = sofaState;
    this.onChange = onChange;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    o_2 composer = (o_2) composerArg;
    ((Integer) changedArg).intValue();
    // r1_2.d always receives 1 here; the constructor's flags argument is not stored.
    int updatedFlags = r1_2.d(1);
    TeaserModules.renderItem(panel, state, sofaState, onChange, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
