package shoppingbag.ui;

import app.alert.AlertHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOrFetchAction implements Function0 {
    public final int kind;
    public final Object target;

    public DismissOrFetchAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 0 expects a j2.u0_2 target and returns its j().f() result. Any other kind expects
        // an AlertHandler.
        switch (this.kind) {
            case 0:
                return ((j2.u0_2) this.target).j().f();
            default:
                ((AlertHandler) this.target).dismiss();
                return Unit.INSTANCE;
        }
    }
}
