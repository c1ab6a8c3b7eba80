/*
 * Invoked with no arguments, it sends the onboarding Decline event to the stored view model and
 * returns Unit.INSTANCE.
 */
package app.feature;

import kotlin.Unit;

import onboarding.OnboardingEvent;

import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
    public final AppFeatureViewModel host;

    public ActionDispatcher(AppFeatureViewModel host) {
        this.host = host;
    }

    @Override
    public Object invoke() {
        this.host.handleOnboardingEvent(OnboardingEvent.Decline.INSTANCE);
        return Unit.INSTANCE;
    }
}
