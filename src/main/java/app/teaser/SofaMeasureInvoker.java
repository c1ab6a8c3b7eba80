package app.teaser;

import app.cms.modules.ContentModule;
import app.cms.modules.Teaser;
import com.google.protobuf.r1_2;
import kotlin.Unit;
import k3.o_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Re-invokes BrandsAnimatorViewKt.BrandsAnimatorView with the captured item, width, state and
 * callback.
 */
public final class SofaMeasureInvoker implements Function2 {
  public final Teaser.PictureTeaser item;

  public final float width;

  public final ContentModule viewState;

  public final Function3 onChange;

  public SofaMeasureInvoker(Teaser.PictureTeaser item, float width, ContentModule viewState,
      Function3 onChange, int flags) {
    this.item = item;
    this.width = width;
    this.viewState = viewState;
    this.onChange = onChange;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    o_2 composer = (o_2) composerArg;
    ((Integer) changedArg).intValue();
    // r1_2.d always receives 1 here, whatever flags was passed to the constructor.
    int updatedFlags = r1_2.d(1);
    BrandsAnimatorViewKt.BrandsAnimatorView(item, width, viewState, onChange, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
