package shoppingbag.ui;

public final class ActionRunner implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final kotlin.jvm.functions.Function0 action;

    public ActionRunner(int type, kotlin.jvm.functions.Function0 action) {
        this.type = type;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches run the action once and return kotlin.Unit.INSTANCE, so type does not change the
        // outcome.
        switch (this.type) {
            case 0:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
