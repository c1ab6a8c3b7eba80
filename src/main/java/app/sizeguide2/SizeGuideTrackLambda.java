/*
 * No-argument callback that reports a size-guide tracking event under the "PDP" name through the
 * view model's repository, then returns Unit.
 */
package app.sizeguide2;

import app.appcontrol.AppControlState;

import fx.i0_2;

import java.util.Map;

import sizingguide.SizingGuideViewModel;

import kotlin.jvm.functions.Function0;

public final class SizeGuideTrackLambda implements Function0 {
    public final SizingGuideViewModel tracker;

    public SizeGuideTrackLambda(SizingGuideViewModel tracker) {
        this.tracker = tracker;
    }

    @Override
    public final Object invoke() {
        Map params;
        params = i0_2.f(new kotlin.Pair<>("pdp_size_guide", "How to measure?"));
        // The params map starts with a single pdp_size_guide entry. A client entry is added only
        // when AppControlState reports an alternate client, and this happens before the event is
        // sent.
        if (AppControlState.INSTANCE.isAlternateClient()) {
            params.put("client", "Brightvale");
        }
        SizingGuideViewModel sizingGuideViewModel = this.tracker;
        sizingGuideViewModel.repository.trackEvent("PDP", params);
        return kotlin.Unit.INSTANCE;
    }
}
