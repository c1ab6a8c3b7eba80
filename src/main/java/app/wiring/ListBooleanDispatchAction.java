/*
 * Keeps a Modifier, a List, a boolean, a Function1 and a LocaleDataProvider and passes them to
 * OptionsDropdown.INSTANCE.showOptions whenever invoke is called with a Composer. The List is
 * stored by reference, so changes the caller makes to it after construction are seen at the next
 * invoke.
 */
package app.wiring;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.Composer;

import locale.LocaleDataProvider;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListBooleanDispatchAction implements Function2 {

   public final Modifier source;
   public final List items;
   public final boolean enabled;
   public final Function1 callback;
   public final LocaleDataProvider handler;


   /**
    * flags is discarded. invoke always passes the fixed constant 391 to RecomposeScopeImplKt.updateChangedFlags, whatever the
    * constructor received.
    */
   public ListBooleanDispatchAction(Modifier modifier, List list, boolean flag, Function1 function1, LocaleDataProvider localeDataProvider, int flags) {
      this.source = modifier;
      this.items = list;
      this.enabled = flag;
      this.callback = function1;
      this.handler = localeDataProvider;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object intFlag) {
      Composer composer2 = (Composer)composer;
      ((Integer)intFlag).getClass();
      // Unlike the SofaSizeSelector calls in this package, showOptions is called on
      // OptionsDropdown.INSTANCE rather than as a static method.
      OptionsDropdown.INSTANCE.showOptions(this.source, this.items, this.enabled, this.callback, this.handler, composer2, RecomposeScopeImplKt.updateChangedFlags(391));
      return Unit.INSTANCE;
   }
}
