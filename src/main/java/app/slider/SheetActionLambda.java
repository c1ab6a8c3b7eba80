package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel;

/**
 * Zero-argument action chosen by kind. Kind 0 writes Unit into a MutableState, kind 1 runs a
 * Function0, and any other kind calls hideSheet on a PdpSofaViewModel.
 */
public final class SheetActionLambda implements Function0 {

    public final int kind;
    public final Object target;

    public SheetActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                MutableState state = (MutableState) target;
                Unit unit = Unit.INSTANCE;
                // Setting Unit gives the state the same value on every run. Whether readers see
                // that as a change depends on the state's equality policy, which is not shown
                // here.
                state.setValue(unit);
                return unit;
            }
            case 1 -> {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            // Every kind from 2 upward ends here, so target must be a PdpSofaViewModel for those
            // values.
            default -> {
                ((PdpSofaViewModel) target).hideSheet();
                return Unit.INSTANCE;
            }
        }
    }
}
