/*
 * Click handler that runs the wrapped action first and then records a click for key through the
 * view model's analytics, so the click is tracked only if the action returns without throwing.
 */
package app.cyvotra;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ChainedConsentAction implements Function0 {
    public final Function0 action;
    public final PersonalShopperViewModel viewModel;
    public final String key;

    public ChainedConsentAction(Function0 action, PersonalShopperViewModel viewModel, String key) {
        this.action = action;
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        this.viewModel.analytics.trackClick(this.key);
        return Unit.INSTANCE;
    }
}
