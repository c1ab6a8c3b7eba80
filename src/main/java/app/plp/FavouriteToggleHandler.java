/*
 * Serves two callbacks, chosen by mode. Mode 0 forwards a checked value to a wrapped callback, and
 * any other mode turns a toggle event into an accessibility toggle state on a receiver. The
 * target's type must match the mode, because each branch casts it.
 */
package app.plp;

import androidx.compose.ui.state.ToggleableState;
import app.accessibility.AccessibilityDelegates;
import app.accessibility.AccessibilityKey;
import app.accessibility.AccessibilityProperties;
import app.accessibility.AccessibilityReceiver;
import app.toggle.ToggleEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class FavouriteToggleHandler implements Function1 {
    public final int mode;
    public final Object target;
    public FavouriteToggleHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0: {
                // Mode 0 expects a Function1 target and a Boolean value, and it always returns
                // Unit.
                Function1 callback = (Function1) target;
                Boolean checked = (Boolean) value;
                callback.invoke(checked);
                return Unit.INSTANCE;
            }
            default: {
                AccessibilityReceiver receiver = (AccessibilityReceiver) target;
                Boolean checked = ((ToggleEvent) value).getChecked();
                boolean handled;
                // A null checked value sets nothing and returns false; true maps to On and false
                // to Off, and then the handler returns true.
                if (checked != null) {
                    ToggleableState favourites = checked.booleanValue() ? ToggleableState.On : ToggleableState.Off;
                    KProperty<Object>[] properties = AccessibilityDelegates.properties;
                    AccessibilityKey key = AccessibilityProperties.ToggleState;
                    KProperty<Object> property = AccessibilityDelegates.properties[25];
                    receiver.set(key, favourites);
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
