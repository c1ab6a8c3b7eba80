package app.behavior;

import bridge.SampleListener;

public final class Collector {
    public static final Collector instance = new Collector();
    public final Object lock = new Object();
    public float value;
    public Listener listener;

    public interface Listener {
    }

    public final void register(SampleListener sampleListener) {
        this.listener = sampleListener;
        try {
            ValueForwarder valueForwarder = new ValueForwarder(this);
            TelemetryUploader telemetryUploader = TelemetryUploader.INSTANCE;
            try {
                telemetryUploader.listener = valueForwarder;
                int state = telemetryUploader.state;
                if (state != 1 && state != 3) {
                    telemetryUploader.deviceId = "";
                    telemetryUploader.schedule(1, 100L);
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
            if (this.listener != null) {
                ((SampleListener) this.listener).onSample(this.value);
            }
        } catch (Exception e2) {
            ErrorReporter.report(e2);
        }
    }
}
