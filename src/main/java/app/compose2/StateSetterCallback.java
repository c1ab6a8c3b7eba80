package app.compose2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import t00.j2_2;
import t00.x1_2;
import androidx.compose.ui.layout.Placeable;

// Lambda that stores a boolean into a state holder, or hands its argument to the captured target.
public final class StateSetterCallback implements Function1 {
    public final int kind;
    public final Object target;

    public StateSetterCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 writes a Boolean into the MutableState state. Kind 1 calls x on the recording, and any other
     * kind calls f(null) on the job.
     */
    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                MutableState state = (MutableState) target;
                Boolean value = (Boolean) arg;
                // Unboxing rejects a null argument with NullPointerException before setValue runs.
                value.booleanValue();
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 1: {

                Placeable session = (Placeable) target;
                Placeable.PlacementScope recording = (Placeable.PlacementScope) arg;
                recording.placeRelative(session, 0, 0, 0.0F);
                return Unit.INSTANCE;
            }
            default: {

                x1_2 job = (j2_2) target;
                Throwable error = (Throwable) arg;
                // The Throwable argument is only cast. f always receives null.
                job.f(null);
                return Unit.INSTANCE;
            }
        }
    }
}
