/*
 * Tells the view model that the sheet was dismissed, leaving the handling to onSheetDismissed, and
 * returns Unit.
 */
package app.plp;

import app.plp2.PlpViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RetryActionLambda implements Function0 {
  public final PlpViewModel state;

  public RetryActionLambda(PlpViewModel state) {
    this.state = state;
  }

  @Override
  public final Object invoke() {
    state.onSheetDismissed();
    return Unit.INSTANCE;
  }
}
