/*
 * Produces a value chosen by kind. Kind 0 returns the result of y00.p_2.a.B1(), and any other kind
 * builds a list serializer for SizeGuideDTO.Switch entries.
 */
package app.state;

import kotlinx.coroutines.Dispatchers;

import app.providers.SizeGuideDTO;

import kotlin.jvm.functions.Function0;

public final class ConstantValueProvider implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;

    public ConstantValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                kotlinx.coroutines.CoroutineDispatcher scheduler = Dispatchers.getDefault();
                return y00.p_2.a.B1();
            }
            default:
                // A new ArrayListSerializer is built on every call rather than cached.
                return new kotlinx.serialization.internal.ArrayListSerializer<>(SizeGuideDTO.Switch.SwitchSerializer.INSTANCE);
        }
    }
}
