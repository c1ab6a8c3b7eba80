package app.state2;

import solritia.ItemLitePricingOption;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0 {
    public final int kind;

    public StateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds a new KeyedSlots. Any other kind builds an ArrayListSerializer over the pricing-option
        // serializer.
        switch (kind) {
            case 0:
                return new KeyedSlots(0);
            default:
                return new ArrayListSerializer<>(ItemLitePricingOption.ItemLitePricingOptionSerializer.INSTANCE);
        }
    }
}
