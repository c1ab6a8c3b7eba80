package app.state;

import kotlinx.serialization.internal.StringSerializer;
import m10.y0_2;

import kotlin.jvm.functions.Function0;

public final class ConfigValueProvider implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;

    public ConfigValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reads ed.h_2.a's current value on every call; the default builds a new y0_2 from
                // StringSerializer.INSTANCE twice.
                return (ed.a_2) ed.h_2.a.getValue();
            default:
                return new y0_2<>(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
        }
    }
}
