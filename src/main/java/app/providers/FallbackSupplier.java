package app.providers;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import serializers.SerializerWrapper;

public final class FallbackSupplier implements Function0 {
    public final int variant;

    public FallbackSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 yields a serializer; any other variant returns Unit.INSTANCE, so
        // callers must not assume a wrapper.
        switch (this.variant) {
            case 0:
                return new SerializerWrapper<>(SizeGuideModels.Row.RowSerializer.INSTANCE);
            default:
                return Unit.INSTANCE;
        }
    }
}
