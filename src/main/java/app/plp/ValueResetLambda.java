/*
 * Handles the end of a sheet or a favourite selection, as kind chooses. Kind 0 closes the view
 * model's sheet, and first reloads products when a filter sheet was open and the shown flag is
 * false. Any other kind passes the current Favourite.Selected value to a callback and then runs
 * onDone. The three Object fields mean different things for each kind, and their casts fail if a
 * value of the wrong type is captured.
 */
package app.plp;

import app.plp2.PlpViewModel;
import melvavex.models.Favourite;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ValueResetLambda implements Function0 {
  public final int kind;

  public final Object state;

  public final Object flowState;

  public final Object onComplete;

  public ValueResetLambda(Object state, Object flowState, Object onComplete, int kind) {
    this.kind = kind;
    this.state = state;
    this.flowState = flowState;
    this.onComplete = onComplete;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        PlpViewModel viewModel = (PlpViewModel)state;
        MutableState shownState = (MutableState)flowState;
        MutableState sheetState = (MutableState)onComplete;
        // Products reload only when the shown flag is false and the sheet open at that moment is a
        // FilterSheet; other sheets just close.
        if (!(Boolean)shownState.getValue() && (PlpViewModel.SheetState)sheetState.getValue() instanceof PlpViewModel.SheetState.FilterSheet) {
          viewModel.loadProducts();
        }
        // The sheet is cleared on both paths, after the reload is started, so the reload check
        // sees the sheet as it was before closing.
        viewModel.sheetState.setValue(null);
        return Unit.INSTANCE;
      }
      default: {
        MutableState selectionState = (MutableState)state;
        Function1 callback = (Function1)flowState;
        Function0 onDone = (Function0)onComplete;
        Favourite.Selected value = (Favourite.Selected)selectionState.getValue();
        // With no selection neither the callback nor onDone runs; when a value is present, the
        // callback runs before onDone.
        if (value != null) {
          callback.invoke(value);
          onDone.invoke();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
