package app.barcode2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenTextLambda implements Function2 {
    public final Function0 onClose;
    public final boolean state;
    public final String text;

    public ScreenTextLambda(int i, String text, Function0 onClose, boolean state) {
        this.onClose = onClose;
        this.state = state;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The value given to RecomposeScopeImplKt.updateChangedFlags is the fixed 49, not a field. text comes before composer, and
        // onClose and state come after it.
        ManualEntryScreens.ManualEntryMessage(RecomposeScopeImplKt.updateChangedFlags(49), this.text, composer, this.onClose, this.state);
        return Unit.INSTANCE;
    }
}
