package app.providers;

import functions.NoArgFunction;

import lang.NoValue;

import serializers.SerializerWrapper;

public final class FallbackSupplier implements NoArgFunction {
    public final int variant;

    public FallbackSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 yields a serializer; any other variant returns NoValue.INSTANCE, so
        // callers must not assume a wrapper.
        switch (this.variant) {
            case 0:
                return new SerializerWrapper<>(SizeGuideModels.Row.RowSerializer.INSTANCE);
            default:
                return NoValue.INSTANCE;
        }
    }
}
