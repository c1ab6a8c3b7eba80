/*
 * One class serves two roles chosen by $mode. Mode 0 returns a Boolean saying whether an action
 * was supplied, and any other mode runs the action and returns Unit.
 */
package app.product;

public final class OptionalActionInvoker implements kotlin.jvm.functions.Function0 {
    public final int $mode;
    public final kotlin.jvm.functions.Function0 $action;

    public OptionalActionInvoker(int mode, kotlin.jvm.functions.Function0 action) {
        $mode = mode;
        $action = action;
    }

    @Override
    public Object invoke() {
        switch ($mode) {
            case 0:
                // reports whether an action is present
                return $action != null;
            default:
                // This branch needs a non-null action, because a null one throws
                // NullPointerException here.
                $action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
