/*
 * Replays a SofaFilterKt.SofaList call with stored items, click callback and modifier, passing
 * fixed flags from updateChangedFlags(1).
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class ListComposable implements Function2 {
   public final Modifier modifier;
   public final List items;
   public final Function1 onItemClick;

   /**
    * Constructor and SofaList both put their values in an order unlike the field order, so any
    * edit must match each call's positions.
    */
   public ListComposable(int changed, List items, Function1 onItemClick, Modifier modifier) {
      this.modifier = modifier;
      this.items = items;
      this.onItemClick = onItemClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).getClass();
      // SofaList takes flags first and the Composer third, unlike the other calls in this package.
      SofaFilterKt.SofaList(RecomposeScopeImplKt.updateChangedFlags(1), this.items, composer, this.onItemClick, this.modifier);
      return Unit.INSTANCE;
   }
}
