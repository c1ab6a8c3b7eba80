/*
 * Flips a Boolean held in a MutableState each time invoke runs, so true becomes false and false
 * becomes true. The stored value must be a non-null Boolean, or the cast or the unboxing throws.
 */
package app.favourites4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ToggleValueAction implements Function0 {
    public final MutableState toggle;

    public ToggleValueAction(
            final MutableState mutableState2) {
        this.toggle = mutableState2;
    }

    @Override
    public Object invoke() {
        MutableState mutableState2 = this.toggle;
        mutableState2.setValue(!((Boolean) mutableState2.getValue()).booleanValue());
        return Unit.INSTANCE;
    }
}
