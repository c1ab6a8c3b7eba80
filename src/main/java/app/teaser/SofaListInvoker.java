/*
 * A Compose callback (Composer, boxed Integer) that calls BabyStackKt.renderTeaserRow with nine
 * captured values in constructor order, namely item list, count, enabled flag, width, height,
 * padding, modifier, multi-teaser module and change callback, followed by the adjusted flags.
 */
package app.teaser;

import app.cms.modules.MultiTeaserModule;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class SofaListInvoker implements Function2 {
  /**
   * The list is passed by reference to renderTeaserRow, and its contents are not read here.
   */
  public final List items;

  /**
   * The count is not checked against items.size() before it is forwarded.
   */
  public final int count;

  public final boolean enabled;

  /**
   * width, height and padding are forwarded as raw floats, with no unit conversion here.
   */
  public final float width;

  public final float height;

  public final float padding;

  public final Modifier sofaState;

  /**
   * Holds the multi-teaser module, which is passed eighth to renderTeaserRow.
   */
  public final MultiTeaserModule onSelect;

  public final Function3 onChange;

  public final int flags;

  public SofaListInvoker(List items, int count, boolean enabled, float width, float height, float padding,
      Modifier sofaState, MultiTeaserModule onSelect, Function3 onChange, int flags) {
    this.items = items;
    this.count = count;
    this.enabled = enabled;
    this.width = width;
    this.height = height;
    this.padding = padding;
    this.sofaState = sofaState;
    this.onSelect = onSelect;
    this.onChange = onChange;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    // The casts throw unless composerArg is an Composer and changedArg a non-null Integer; the
    // Integer's value is not used.
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // Bit 0 is always set before RecomposeScopeImplKt.updateChangedFlags: flags 6 becomes 7, and odd flags stay unchanged.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    BabyStackKt.renderTeaserRow(items, count, enabled, width, height, padding, sofaState, onSelect, onChange, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
