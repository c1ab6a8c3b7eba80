package app.slider;

import kotlin.jvm.functions.Function0;
import presets.Defaults;
import v5.g_2;

public final class ConstantProvider implements Function0 {

    public final int clipboard;

    public ConstantProvider(int i) {
        this.clipboard = i;
    }

    @Override
    public final Object invoke() {
        // Mode 0 builds a new Dp(48) on each call; any other mode returns the same shared
        // Defaults.value.
        switch (clipboard) {
            case 0 -> {
                return g_2.box(48);
            }
            default -> {
                return Defaults.value;
            }
        }
    }
}
