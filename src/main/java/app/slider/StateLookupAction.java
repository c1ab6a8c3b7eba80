/*
 * A no-argument supplier that looks up the Attachment registered under AttachmentKey for the
 * captured controller each time it is called. ToggleSubscriptionAction passes one of these to each
 * SliderDragger it builds.
 */
package app.slider;

import kotlin.jvm.functions.Function0;

public final class StateLookupAction implements Function0 {
    public final SliderController state;

    public StateLookupAction(SliderController state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Returns the looked-up attachment, or AttachmentDefaults.DEFAULT when none is found.
        Attachment attachment = (Attachment) y4.ElementLookup.get(this.state, AttachmentKey.INSTANCE);
        return attachment != null ? attachment : AttachmentDefaults.DEFAULT;
    }
}
