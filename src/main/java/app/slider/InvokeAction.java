/*
 * Runs the wrapped SubmitAction each time it is called and then returns true, whatever the action
 * did.
 */
package app.slider;

public final class InvokeAction implements kotlin.jvm.functions.Function0 {
    public final SubmitAction action;
    public final platform.KeyboardController keyboardController;

    public InvokeAction(SubmitAction action, platform.KeyboardController keyboardController) {
        this.action = action;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Object invoke() {
        // If the action throws, the exception propagates and true is not returned.
        this.action.invoke();
        return Boolean.TRUE;
    }
}
