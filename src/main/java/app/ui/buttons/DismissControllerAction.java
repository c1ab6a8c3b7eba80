/*
 * A click-style callback that asks a captured controller to dismiss, doing nothing when none was
 * supplied.
 */
package app.ui.buttons;

import kotlin.Unit;

import f.Controller;

import kotlin.jvm.functions.Function0;

// Lambda that dismisses a controller if present
public final class DismissControllerAction implements Function0 {
    public final Controller controller;

    @Override
    public Object invoke() {
        // A null controller makes the call a no-op that still returns Unit.
        if (controller != null) {
            controller.dismiss();
        }
        return Unit.INSTANCE;
    }

    public DismissControllerAction(Controller controller) {
        this.controller = controller;
    }
}
