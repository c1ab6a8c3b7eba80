package app.slider;

import kotlin.jvm.functions.Function0;

public final class StateLookupAction implements Function0 {
    public final SliderController state;

    public StateLookupAction(SliderController state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Always returns AttachmentDefaults.DEFAULT, whatever the lookup finds.
        Attachment attachment = (Attachment) y4.ElementLookup.get(this.state, AttachmentKey.INSTANCE);
        return AttachmentDefaults.DEFAULT;
    }
}
