package app.teaser;

import app.cms.modules.ContentModule;
import app.cms.modules.Teaser;
import com.google.protobuf.r1_2;
import ex.i0_2;
import k3.o_2;
import ux.p_2;
import ux.q_2;

/**
 * Re-invokes BrandsAnimatorViewKt.BrandsAnimatorView with the captured item, width, state and
 * callback.
 */
public final class SofaMeasureInvoker implements p_2 {
  public final Teaser.PictureTeaser item;

  public final float width;

  public final ContentModule viewState;

  public final q_2 onChange;

  public SofaMeasureInvoker(Teaser.PictureTeaser item, float width, ContentModule viewState,
      q_2 onChange, int flags) {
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
    return i0_2.a;
  }
}
