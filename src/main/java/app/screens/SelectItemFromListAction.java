/*
 * Click action for a list entry: it sets the shared loading state to true, then passes the item's
 * url to the callback.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

import sofa.models.SofaFeet;

public final class SelectItemFromListAction implements Function0 {
   public final Function1 callback;
   public final SofaFeet item;
   public final MutableState loadingState;

   public SelectItemFromListAction(Function1 callback, SofaFeet item, MutableState loadingState) {
      this.callback = callback;
      this.item = item;
      this.loadingState = loadingState;
   }

   @Override
   public final Object invoke() {
      // The order matters: the state flips first, so anything the callback triggers already sees
      // loading as true.
      this.loadingState.setValue(Boolean.TRUE);
      this.callback.invoke(this.item.url);
      return Unit.INSTANCE;
   }
}
