/*
 * Zero-argument action whose variant decides the target's type: 0 flips a Boolean MutableState, 1
 * runs a Function0, and any other value selects the Account tab on a NavigationManager.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navigation3.NavigationManager;
import androidx.compose.runtime.MutableState;
import navigation.tabs.Tab;

public final class StateToggleAction implements Function0 {
    public final int variant;
    public final Object target;

    public StateToggleAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState isActiveState = (MutableState) this.target;
                // A state holding true becomes false and false becomes true; a non-Boolean value
                // throws ClassCastException, and null throws on unboxing.
                isActiveState.setValue(Boolean.valueOf(!((Boolean) isActiveState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((NavigationManager) this.target).selectTab(Tab.Account);
                return Unit.INSTANCE;
        }
    }
}
