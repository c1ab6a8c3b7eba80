/*
 * Sets the held MutableState to true each time it runs and returns Unit; calling it again leaves
 * the value true.
 */
package app.settings;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class SetTrueAction implements Function0 {
   public final MutableState state;

   public SetTrueAction(MutableState state) {
      this.state = state;
   }

   @Override
   public final Object invoke() {
      this.state.setValue(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
