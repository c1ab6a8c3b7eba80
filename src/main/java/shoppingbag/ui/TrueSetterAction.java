package shoppingbag.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrueSetterAction implements Function0 {
    public final k3.y1_2 flag;

    public TrueSetterAction(k3.y1_2 flag) {
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Always writes true, so repeated calls leave the flag true and never reset it.
        k3.y1_2 mutableState2 = this.flag;
        Boolean bool = Boolean.TRUE;
        mutableState2.setValue(bool);
        return Unit.INSTANCE;
    }
}
