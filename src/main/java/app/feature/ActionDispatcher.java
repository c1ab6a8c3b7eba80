package app.feature;

import ex.i0_2;

import onboarding.OnboardingEvent;

import ux.a_2;

public final class ActionDispatcher implements a_2 {
    public final AppFeatureViewModel host;

    public ActionDispatcher(AppFeatureViewModel host) {
        this.host = host;
    }

    @Override
    public Object invoke() {
        // Every invocation sends a Decline event; nothing stops repeated calls from sending it
        // again.
        this.host.handleOnboardingEvent(OnboardingEvent.Decline.instance);
        return i0_2.a;
    }
}
