/*
 * A Compose callback (Composer, boxed Integer) that calls ButtonListTeaserKt.StackedButtonRows
 * with the captured modifier, button-list module, item list, count and change callback, after
 * setting bit 0 of the stored flags and passing them through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.teaser;

import app.cms.modules.ButtonListModule;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import java.util.ArrayList;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class SofaItemsInvoker implements Function2 {
  public final Modifier sofaState;

  public final ButtonListModule pageModel;

  /**
   * The list reference is passed on as stored, and this class never reads or changes its contents.
   */
  public final ArrayList items;

  /**
   * The count is forwarded as is, without any check against items.size().
   */
  public final int count;

  public final Function3 onChange;

  public final int flags;

  public SofaItemsInvoker(Modifier sofaState, ButtonListModule pageModel, ArrayList items, int count,
      Function3 onChange, int flags) {
    this.sofaState = sofaState;
    this.pageModel = pageModel;
    this.items = items;
    this.count = count;
    this.onChange = onChange;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    ButtonListTeaserKt.StackedButtonRows(sofaState, pageModel, items, count, onChange, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
