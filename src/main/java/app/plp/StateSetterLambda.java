/*
 * Applies its argument to the captured target, as kind chooses. Kind 0 stores a Boolean in a
 * MutableState. Kind 1 replaces the filter state of a CatPlpViewModel. Any other kind pops the
 * current screen.
 */
package app.plp;

import app.plp.cat.CatPlpViewModel;
import app.ui.components.FiltersState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import navigation3.NavigationManager;
import androidx.compose.runtime.MutableState;

public final class StateSetterLambda implements Function1 {
  public final int kind;

  public final Object target;

  public StateSetterLambda(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (kind) {
      case 0:
        ((MutableState)target).setValue((Boolean)obj);
        return Unit.INSTANCE;
      case 1:
        ((CatPlpViewModel)target).filterState.setValue((FiltersState)obj);
        return Unit.INSTANCE;
      default:
        ((Boolean)obj).booleanValue();
        ((NavigationManager)target).popScreen();
        return Unit.INSTANCE;
    }
  }
}
