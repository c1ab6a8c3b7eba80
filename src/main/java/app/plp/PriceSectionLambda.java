/*
 * Captures every argument of PlpItemComponents.ProductItem and, when invoked with a Composer,
 * makes that call again with the same values. The stored index travels as the final argument.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import product.category.ProductCategory;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class PriceSectionLambda implements Function2 {
  public final Modifier modifier;
  public final String label;
  public final boolean enabled;
  public final Function1 onValueChange;
  public final Function0 onClick;
  public final Function1 trailingContent;
  public final Function2 content;
  public final List items;
  public final ProductCategory style;
  public final int changed;
  public final int index;

  public PriceSectionLambda(
      Modifier modifier,
      String label,
      boolean enabled,
      Function1 onValueChange,
      Function0 onClick,
      Function1 trailingContent,
      Function2 content,
      List items,
      ProductCategory style,
      int changed,
      int index) {
    this.modifier = modifier;
    this.label = label;
    this.enabled = enabled;
    this.onValueChange = onValueChange;
    this.onClick = onClick;
    this.trailingContent = trailingContent;
    this.content = content;
    this.items = items;
    this.style = style;
    this.changed = changed;
    this.index = index;
  }
  @Override public Object invoke(Object object, Object object1) {
    Composer composer = (Composer)object;
    // Unboxing still runs, so a null second argument throws NullPointerException and a non-Integer
    // one throws ClassCastException before the call is made.
    int i = ((Integer)object1).intValue();
    // The incoming flags are dropped. The stored flags get their lowest bit forced on before going
    // through RecomposeScopeImplKt.updateChangedFlags, so changed 6 becomes 7 and 7 stays 7.
    i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    // Arguments follow the constructor's order, with the composer and the derived flags placed
    // just before index.
    PlpItemComponents.ProductItem(modifier, label, enabled, onValueChange, onClick, trailingContent, content, items, style, composer, i, index);
    return Unit.INSTANCE;
  }
}
