package app.product;

public final class OptionalActionInvoker implements ux.a_2 {
    public final int $mode;
    public final ux.a_2 $action;

    public OptionalActionInvoker(int mode, ux.a_2 action) {
        $mode = mode;
        $action = action;
    }

    @Override
    public Object invoke() {
        switch ($mode) {
            case 0:
                // reports whether an action is present
                return $action != null;
            // Other modes call $action without a null check, so it must be non-null here.
            default:
                $action.invoke();
                return ex.i0_2.a;
        }
    }
}
