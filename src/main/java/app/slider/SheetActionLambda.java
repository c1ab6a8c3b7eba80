package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel;

public final class SheetActionLambda implements Function0 {

    public final int io;
    public final Object repository;

    public SheetActionLambda(Object obj, int i) {
        this.io = i;
        this.repository = obj;
    }

    @Override
    public final Object invoke() {
        // Mode 0 writes Unit into the state, mode 1 runs a Function0, and any other mode hides the
        // PdpSofaViewModel sheet.
        switch (io) {
            case 0 -> {
                MutableState mutableState2 = (MutableState) repository;
                Unit unit = Unit.INSTANCE;
                // The same Unit instance is written on each call and is also returned.
                mutableState2.setValue(unit);
                return unit;
            }
            case 1 -> {
                ((Function0) repository).invoke();
                return Unit.INSTANCE;
            }
            default -> {
                final PdpSofaViewModel pdpSofaViewModel = (PdpSofaViewModel) repository;
                pdpSofaViewModel.hideSheet();
                return Unit.INSTANCE;
            }
        }
    }
}
