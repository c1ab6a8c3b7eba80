package app.cyvotra;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ChainedConsentAction implements Function0 {
    public final Function0 first;
    public final PersonalShopperViewModel second;
    public final String key;

    public ChainedConsentAction(Function0 function0, PersonalShopperViewModel personalShopperViewModel, String str) {
        this.first = function0;
        this.second = personalShopperViewModel;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        // The wrapped action runs first. If it throws, the tracking call is skipped.
        this.first.invoke();
        this.second.analytics.trackClick(this.key);
        return Unit.INSTANCE;
    }
}
