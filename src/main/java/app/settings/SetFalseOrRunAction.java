package app.settings;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * captured must be a MutableState for mode 0 and a Function0 otherwise, or the cast throws
 * ClassCastException.
 */
public final class SetFalseOrRunAction implements Function0 {
   // 0 clears the captured state, anything else runs the captured action
   public final int mode;
   public final Object captured;

   public SetFalseOrRunAction(Object captured, int mode) {
      this.mode = mode;
      this.captured = captured;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
         case 0:
            ((MutableState)this.captured).setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         default:
            ((Function0)this.captured).invoke();
            return Unit.INSTANCE;
      }
   }
}
