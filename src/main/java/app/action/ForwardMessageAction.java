/*
 * Adapts a view-model button click into a Kotlin zero-argument function. Invoking it forwards the
 * stored button id to the view model's onButtonClicked and returns Unit.
 */
package app.action;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ForwardMessageAction implements Function0<Unit> {
    public final EPinViewModel viewModel;
    public final String buttonId;

    public ForwardMessageAction(EPinViewModel viewModel, String buttonId) {
        this.viewModel = viewModel;
        this.buttonId = buttonId;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.onButtonClicked(this.buttonId);
        return Unit.INSTANCE;
    }
}
