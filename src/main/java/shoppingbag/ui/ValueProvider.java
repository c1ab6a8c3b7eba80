package shoppingbag.ui;

import app.util2.LocaleCompose;
import kotlin.jvm.functions.Function0;
import plp.models.welrazo.Option;

public final class ValueProvider implements Function0 {
    public final int kind;

    public ValueProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call builds a new object: a mutable state starting at false for kind 0, otherwise
        // an kotlinx.serialization.internal.ArrayListSerializer given OptionSerializer.
        switch (this.kind) {
            case 0:
                return LocaleCompose.createMutableState(Boolean.FALSE);
            default:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(Option.OptionSerializer.INSTANCE);
        }
    }
}
