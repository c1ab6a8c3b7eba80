package app.behavior;

import bridge.SampleListener;

public final class ValueForwarder {
    public final Collector owner;

    public ValueForwarder(Collector collector) {
        this.owner = collector;
    }

    public final void onValue(float f) {
        try {
            this.owner.value = f;
            if (this.owner.listener != null) {
                ((SampleListener) this.owner.listener).onSample(f);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
