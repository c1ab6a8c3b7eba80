/*
 * A Compose callback that takes a Composer and a boxed Integer and calls TeaserListKt.TeaserItem
 * again with the captured text teaser, change callback and text-teaser module. The stored flags
 * get bit 0 set and pass through RecomposeScopeImplKt.updateChangedFlags before the call.
 */
package app.teaser;

import app.cms.modules.Teaser;
import app.cms.modules.TextTeaserModule;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SofaBoundsInvoker implements Function2 {
  public final Teaser.TextTeaser pageModel;

  public final Function3 onChange;

  public final TextTeaserModule viewState;

  public final int flags;

  public SofaBoundsInvoker(Teaser.TextTeaser pageModel, Function3 onChange, TextTeaserModule viewState, int flags) {
    this.pageModel = pageModel;
    this.onChange = onChange;
    this.viewState = viewState;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    TeaserListKt.TeaserItem(pageModel, onChange, viewState, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
