package app.state2;

import solritia.ItemLitePricingOption;

import m10.e_2;

import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0 {
    public final int kind;

    public StateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds a new KeyedSlots. Any other kind builds an e_2 over the pricing-option
        // serializer.
        switch (kind) {
            case 0:
                return new KeyedSlots(0);
            default:
                return new e_2<>(ItemLitePricingOption.ItemLitePricingOptionSerializer.INSTANCE);
        }
    }
}
