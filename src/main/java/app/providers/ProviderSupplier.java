package app.providers;

import functions.NoArgFunction;

import serializers.SerializerWrapper;

public final class ProviderSupplier implements NoArgFunction {
    @Override
    public final Object invoke() {
        // Builds a new wrapper on each call around the same shared serializer INSTANCE.
        return new SerializerWrapper<>(SizeGuideModels.SizeGuideTable.SizeGuideTableSerializer.INSTANCE);
    }
}
