/*
 * Runs one of two fixed UI actions, chosen by type: type 0 reports the size sheet dismissed to a
 * PlpViewModel, and any other type hides a ViewState by clearing showing.
 */
package app.plp;

import app.plp2.PlpViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import view.ViewState;

public final class ActionSetter implements Function0 {
    public final int type;
    /**
     * Must be a PlpViewModel when type is 0 and a ViewState otherwise, or invoke throws
     * ClassCastException.
     */
    public final Object target;

    public ActionSetter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ((PlpViewModel) this.target).onSizeSheetDismissed();
                return Unit.INSTANCE;
            default:
                ((ViewState) this.target).showing = false;
                return Unit.INSTANCE;
        }
    }
}
