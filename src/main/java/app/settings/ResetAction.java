/*
 * Bundles a no-argument step returning Unit whose behaviour, set by mode, either forwards to a
 * captured action or resets shared selection state.
 */
package app.settings;

import app.selection.SelectionHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
   // 0 and 1 run the captured action, anything else clears the selection
   public final int mode;
   public final Object captured;

   public ResetAction(Object captured, int mode) {
      this.mode = mode;
      this.captured = captured;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
         case 0:
            ((Function0)this.captured).invoke();
            return Unit.INSTANCE;
         case 1:
            ((Function0)this.captured).invoke();
            return Unit.INSTANCE;
         default:
            // Here captured must be a SelectionHolder or the cast throws; setting its selection
            // value to null leaves it empty.
            SelectionHolder holder = (SelectionHolder)this.captured;
            holder.selection.setValue(null);
            return Unit.INSTANCE;
      }
   }
}
