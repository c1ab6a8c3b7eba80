/*
 * Callback for a size pick. It forwards the chosen SizeItem to the view model together with the
 * item number of the size sheet that was open when this callback was created.
 */
package app.plp;

import app.plp2.PlpViewModel;
import app.size.SizeItem;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RecordSubmitLambda implements Function1 {
  public final PlpViewModel state;

  public final PlpViewModel.SheetState.SizeSheet entry;

  public RecordSubmitLambda(PlpViewModel state, PlpViewModel.SheetState.SizeSheet entry) {
    this.state = state;
    this.entry = entry;
  }

  @Override
  public final Object invoke(Object obj) {
    SizeItem sizeItem = (SizeItem)obj;
    // The item number comes from the captured sheet, not from the argument, so the change goes to
    // the product the sheet was opened for.
    String itemNumber = entry.itemNumber;
    state.onSizeChanged(itemNumber, sizeItem);
    return Unit.INSTANCE;
  }
}
