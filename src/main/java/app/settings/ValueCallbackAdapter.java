/*
 * Adapts a one-argument call to one of three targets chosen by mode: a Boolean callback, a Float
 * transform held in state, or a selection update at an index.
 */
package app.settings;

import app.selection.SelectionHolder;

import kotlin.Unit;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class ValueCallbackAdapter implements Function1 {
   // selects which of the three bodies below runs
   public final int mode;
   public final Object captured;

   public ValueCallbackAdapter(Object captured, int mode) {
      this.mode = mode;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object argument) {
      switch(this.mode) {
         case 0:
            Function1 callback = (Function1)this.captured;
            ((Boolean)argument).booleanValue();
            callback.invoke(argument);
            return Unit.INSTANCE;
         case 1:
            State transformState = (MutableState)this.captured;
            Float input = (Float)argument;
            // The stored function is read from the state on every call, and its result is
            // converted through Number, so an Integer 3 comes back as 3.0f.
            return ((Number)((Function1)transformState.getValue()).invoke(input)).floatValue();
         default:
            SelectionHolder holder = (SelectionHolder)this.captured;
            Integer index = (Integer)argument;
            index.intValue();
            holder.selection.l(null, index);
            return Unit.INSTANCE;
      }
   }
}
