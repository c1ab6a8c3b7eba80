package app.screens;

import app.core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import app.runtime.MutableState2;

import sofa.models.SofaFeet;

public final class SelectItemAction implements Function0 {
   public final Function1 callback;
   public final SofaFeet item;
   public final MutableState2 loadingState;

   public SelectItemAction(Function1 callback, SofaFeet item, MutableState2 loadingState) {
      this.callback = callback;
      this.item = item;
      this.loadingState = loadingState;
   }

   @Override
   public final Object invoke() {
      // Loading is set before the callback runs, so it stays true even if the callback throws.
      this.loadingState.setValue(Boolean.TRUE);
      this.callback.invoke(this.item.url);
      return Unit.INSTANCE;
   }
}
