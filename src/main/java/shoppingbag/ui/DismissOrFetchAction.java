package shoppingbag.ui;

import app.alert.AlertHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOrFetchAction implements Function0 {
    public final int kind;
    public final Object target;

    public DismissOrFetchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 0 expects a LazyListState target and returns its layout's item count. Any other kind expects
        // an AlertHandler.
        switch (this.kind) {
            case 0:
                return ((androidx.compose.foundation.lazy.LazyListState) this.target).getLayoutInfo().getTotalItemsCount();
            default:
                ((AlertHandler) this.target).dismiss();
                return Unit.INSTANCE;
        }
    }
}
