/*
 * A Compose callback (Composer, boxed Integer) that calls BrandsAnimatorViewKt.BrandsAnimatorView
 * with the captured picture teaser, width, content module and change callback.
 */
package app.teaser;

import app.cms.modules.ContentModule;
import app.cms.modules.Teaser;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SofaMeasureInvoker implements Function2 {
  public final Teaser.PictureTeaser item;

  /**
   * The width is forwarded unchanged as BrandsAnimatorView's second argument.
   */
  public final float width;

  public final ContentModule viewState;

  public final Function3 onChange;

  /**
   * The flags parameter is accepted but not kept in any field.
   */
  public SofaMeasureInvoker(Teaser.PictureTeaser item, float width, ContentModule viewState,
      Function3 onChange, int flags) {
    this.item = item;
    this.width = width;
    this.viewState = viewState;
    this.onChange = onChange;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // RecomposeScopeImplKt.updateChangedFlags always receives 1 here, whatever flags was passed to the constructor.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
    BrandsAnimatorViewKt.BrandsAnimatorView(item, width, viewState, onChange, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
