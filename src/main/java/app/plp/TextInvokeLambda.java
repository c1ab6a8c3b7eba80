/*
 * Calls the captured invoker with the selected product's item number and the enabled flag, then
 * returns Unit.
 */
package app.plp;

import app.plp2.ProductSummary;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextInvokeLambda implements Function0 {
  public final Function2 invoker;

  public final ProductSummary selection;

  public final boolean enabled;

  public TextInvokeLambda(Function2 invoker, ProductSummary selection, boolean enabled) {
    this.invoker = invoker;
    this.selection = selection;
    this.enabled = enabled;
  }

  @Override
  public final Object invoke() {
    ProductSummary selection = this.selection;
    String itemNumber;
    if (selection != null) {
      itemNumber = selection.getItemNumber();
    }
    else {
      itemNumber = null;
    }
    // A null selection and a null item number both become the empty string, so the invoker never
    // receives null for the number.
    invoker.invoke(itemNumber == null ? "" : itemNumber, enabled);
    return Unit.INSTANCE;
  }
}
