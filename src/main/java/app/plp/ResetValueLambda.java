/*
 * Closes any open sheet by setting the view model's sheet state to null, then returns Unit.
 */
package app.plp;

import app.plp2.PlpViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ResetValueLambda implements Function0 {
  public final PlpViewModel state;

  public ResetValueLambda(PlpViewModel state) {
    this.state = state;
  }

  @Override
  public final Object invoke() {
    state.sheetState.setValue(null);
    return Unit.INSTANCE;
  }
}
