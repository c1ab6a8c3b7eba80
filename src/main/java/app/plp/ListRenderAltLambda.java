/*
 * Composable content that passes the captured items, style, entries and handler, in that order, to
 * PlpItemComponents.ColourChips and returns Unit.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import lists.ProductListState;
import product.category.ProductCategory;
import androidx.compose.runtime.Composer;

import java.util.List;

public final class ListRenderAltLambda implements Function2 {
  public final List items;

  public final ProductCategory style;

  public final List entries;

  public final ProductListState handler;

  /**
   * The trailing changed argument is not stored; it has no effect on what is drawn.
   */
  public ListRenderAltLambda(List items, ProductCategory style, List entries, ProductListState handler, int changed) {
    this.items = items;
    this.style = style;
    this.entries = entries;
    this.handler = handler;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    Composer composer = (Composer)composerObj;
    ((Integer)changedObj).getClass();
    // Recomputing the flags from a constant 1 means ColourChips sees the same change flags on
    // every call.
    int i = RecomposeScopeImplKt.updateChangedFlags(1);
    PlpItemComponents.ColourChips(items, style, entries, handler, composer, i);
    return Unit.INSTANCE;
  }
}
