package shoppingbag.ui;

public final class ActionRunner implements ux.a_2 {
    public final int type;
    public final ux.a_2 action;

    public ActionRunner(int type, ux.a_2 action) {
        this.type = type;
        this.action = action;
    }

    @Override // ux.a_2
    public final Object invoke() {
        // Both branches run the action once and return ex.i0_2.a, so type does not change the
        // outcome.
        switch (this.type) {
            case 0:
                this.action.invoke();
                return ex.i0_2.a;
            default:
                this.action.invoke();
                return ex.i0_2.a;
        }
    }
}
