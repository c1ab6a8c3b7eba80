package app.slider;

import kotlin.jvm.functions.Function0;

public final class TrueProvider implements Function0 {

    @Override
    public final Object invoke() {
        // Reading the field makes sure ConstValues is initialized.
        float defaultRadius = ConstValues.defaultRadius;
        // Always true; the static read above is the only other effect.
        return Boolean.TRUE;
    }
}
